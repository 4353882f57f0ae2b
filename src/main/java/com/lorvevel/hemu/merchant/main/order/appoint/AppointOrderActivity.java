/*
 * Lists workers for a site and returns the tapped one to the caller. orderId and site_id come from
 * the launching intent, and the presenter searches workers for that site on start, on
 * pull-to-refresh and on load-more. The model calls finishData(SiteData), which hands the rows to
 * an AllotListAdapter. Tapping a row puts its bean in the result intent as workerData and closes
 * the screen; the title bar's right button calls the presenter's dispatchOrder.
 */
package com.lorvevel.hemu.merchant.main.order.appoint;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseMvpActivity;
import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.main.order.allot.AllotListAdapter;
import com.lorvevel.hemu.merchant.main.order.allot.AllotListHolder;
import com.lorvevel.hemu.merchant.main.order.allot.SiteData;
import com.lorvevel.hemu.merchant.widget.GTitleBar;
import com.lorvevel.hemu.merchant.widget.LoadMoreFooterView;
import com.lorvevel.hemu.merchant.widget.RecyclerViewDivider;
import com.lorvevel.hemu.merchant.widget.RefreshHeaderView;

public class AppointOrderActivity extends BaseMvpActivity<AppointOrderView, AppointOrderPresenter> implements AppointOrderView, AllotListHolder.OnItemClickListener {
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private AllotListAdapter adapter;
    private String orderId;
    private String site_id;
    /**
     * Page counter: reset to 1 on refresh, incremented on load-more, and exposed as text through
     * getPage.
     */
    private int page = 1;

    @Override
    public AppointOrderPresenter initPresenter() {
        return new AppointOrderPresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_order_list);
    }

    @Override
    public void setListener() {
        // Either extra is null if the caller did not supply it; site_id goes straight into the
        // search parameters.
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        site_id = intent.getStringExtra("site_id");

        titleBar.setHeaderTitle("指派工单");
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.dispatchOrder();
            }
        });
    }

    @Override
    public void initLogic() {
        adapter = new AllotListAdapter(this, this);

        swipeTarget.setLayoutManager(new LinearLayoutManager(getApplication()));
        swipeTarget.addItemDecoration(new RecyclerViewDivider(getApplication(), LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_F4F4F4)));

        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);
        swipeTarget.setAdapter(adapter);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from the first page, so load-more is re-enabled and the
                // refresh spinner is dismissed at once instead of waiting for the response.
                swipeToLoadLayout.setLoadMoreEnabled(true);
                swipeToLoadLayout.setRefreshing(false);
                page = 1;
                presenter.searchWorker(site_id);
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                presenter.searchWorker(site_id);
                // The footer is cleared right after the request is issued, without waiting for
                // finishData.
                swipeToLoadLayout.setLoadingMore(false);
            }
        });

        presenter.searchWorker(site_id);
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void finishData(IsOk data) {
        // Called by the model after a successful dispatch request; it only shows a toast and
        // leaves the screen open.
        showToast("操作成功");
    }

    @Override
    public void finishData(SiteData data) {
        // A null result leaves the list and its visibility untouched; otherwise the list is shown
        // and data.list is handed to the adapter.
        if (data != null) {
            swipeTarget.setVisibility(View.VISIBLE);
            adapter.setData(data.list);
        }
    }

    @Override
    public String getPage() {
        // Returns the page as decimal text, e.g. page 3 gives "3".
        return page + "";
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void itemClick(SiteData.SiteBean listBean) {
        // Reuses the launching intent as the result, so its original extras travel back along with
        // workerData; putSerializable requires the bean to be Serializable.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("workerData", listBean);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
