/*
 * Lets the user pick one fee from an OtherFeeData list passed in the "feeData" extra and returns
 * the choice to the caller. The rows come only from the intent; no request is made here.
 * initIntent reads the extra, and setListener fills the adapter when it is present. Tapping a row
 * returns that FeeBean under the same "feeData" key and closes the screen. The refresh and
 * load-more handlers only reset the layout's indicators, so a pull leaves the rows unchanged.
 */
package com.lorvevel.hemu.merchant.main.order.fee;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseActivity;
import com.lorvevel.hemu.merchant.widget.GTitleBar;
import com.lorvevel.hemu.merchant.widget.LoadMoreFooterView;
import com.lorvevel.hemu.merchant.widget.RecyclerViewDivider;
import com.lorvevel.hemu.merchant.widget.RefreshHeaderView;

public class FeeListActivity extends BaseActivity implements FeeListHolder.OnItemClickListener {

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    FeeListAdapter adapter;
    private OtherFeeData feeData;

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    public void initIntent() {
        // Null when the extra is missing, in which case setListener leaves the list empty.
        feeData = (OtherFeeData) getIntent().getSerializableExtra("feeData");
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_order_list);
    }

    @Override
    public void setListener() {
        titleBar.setHeaderTitle("选择费用");
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipeTarget.setLayoutManager(new LinearLayoutManager(getApplication()));
        swipeTarget.addItemDecoration(new RecyclerViewDivider(getApplication(), LinearLayoutManager.HORIZONTAL,
                2, getResources().getColor(R.color.color_F4F4F4)));
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);
        adapter = new FeeListAdapter(getApplication(), this);
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load more is re-enabled and the refresh indicator is stopped at once, because
                // nothing is reloaded.
                swipeToLoadLayout.setLoadMoreEnabled(true);
                swipeToLoadLayout.setRefreshing(false);

            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Stops the load-more indicator at once, since no further page is fetched.
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
        if (feeData != null) {
            // If feeData.list is null, the adapter reports zero rows.
            adapter.setData(feeData.list);
        }
    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void itemClick(OtherFeeData.FeeBean listBean) {
        // Reusing the launching intent makes the chosen FeeBean replace the "feeData" extra the
        // caller sent, so the caller finds a FeeBean, not the whole OtherFeeData, under that key.
        Intent intent = getIntent();
        intent.putExtra("feeData", listBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
