/*
 * Screen listing support entries fetched page by page, letting the user pick one to hand back to
 * the caller. setListener starts the first request through the presenter, which reads the current
 * page from getPage; the model later calls finishData with the response or null. Pull-to-refresh
 * resets page to 1 and pull-up raises it, and finishData then replaces or extends the shared list
 * given to the adapter. Tapping a row puts the chosen entry into the result intent and closes the
 * screen.
 */
package com.lorvevel.hemu.merchant.main.order.handle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseMvpActivity;
import com.lorvevel.hemu.merchant.widget.GTitleBar;
import com.lorvevel.hemu.merchant.widget.LoadMoreFooterView;
import com.lorvevel.hemu.merchant.widget.RecyclerViewDivider;
import com.lorvevel.hemu.merchant.widget.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

public class SupportActivity extends BaseMvpActivity<SupportView, SupportPresenter>
        implements SupportView, SupportHolder.OnItemClickListener {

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
    /**
     * Current 1-based page; its value when the response arrives decides whether finishData
     * replaces or appends.
     */
    private int page = 1;
    /**
     * The same object is handed to the adapter, so activity and adapter share one list.
     */
    private List<SupportData.ListBean> dataList = new ArrayList<>();
    private SupportAdapter adapter;



    @Override
    public void finishData(SupportData supportData) {
        if (supportData != null) {
            // The null check covers page 1 returning a null list: dataList becomes null, and the
            // next page then takes its list whole instead of appending to null.
            if (page == 1 || dataList == null) {
                // Page 1 (or the first page that brings a list) replaces the list with the
                // server's own list object rather than copying it, so later appends change that
                // object.
                dataList = supportData.list;
            } else if (supportData.list != null) {
                // On later pages the server's list is appended to the list taken before.
                dataList.addAll(supportData.list);
            }
            // Runs even when nothing was appended, so the adapter redraws from the shared list; a
            // null list shows zero rows.
            adapter.setData(dataList);
        } else if (page > 1) {
            // No data (a failed request): the load-more page is given back to be asked again.
            page--;
        }
    }

    @Override
    public String getPage() {
        // The page goes to the server as text, so page 3 becomes "3".
        return page + "";
    }

    @Override
    public SupportPresenter initPresenter() {
        return new SupportPresenter(this, this);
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
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setHeaderTitle("技术支持");

        // The first page is requested here, and its finishData relies on the adapter that
        // initLogic creates.
        presenter.getSupport();
    }

    @Override
    public void initLogic() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(getApplication()));
        swipeTarget.addItemDecoration(new RecyclerViewDivider(getApplication(), LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_F4F4F4)));
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);
        adapter = new SupportAdapter(getApplication(), this);
        swipeTarget.setAdapter(adapter);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Refresh turns load-more back on and ends the spinner at once, before the request
                // returns.
                swipeToLoadLayout.setLoadMoreEnabled(true);
                swipeToLoadLayout.setRefreshing(false);//刷新结束
                page = 1;
                presenter.getSupport();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//上拉加载更多

            @Override
            public void onLoadMore() {
                // The page number is raised before the request; finishData lowers it again if the
                // request fails.
                page++;
                presenter.getSupport();
                // The footer spinner also ends at once, not when the response arrives.
                swipeToLoadLayout.setLoadingMore(false);//加载结束
            }
        });
    }

    @Override
    public void initRefPush() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void itemClick(int position, SupportData.ListBean listBean) {
        // The chosen entry goes back under key support, reusing the starting intent so its extras
        // travel back too.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("support", listBean);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

}
