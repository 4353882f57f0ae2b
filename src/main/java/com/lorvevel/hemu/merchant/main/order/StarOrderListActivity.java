/*
 * Shows an order list fetched through StarOrderListPresenter in a swipe list with pull to refresh
 * and load more. The page field is shared state: refresh sets it to 1 and load more increments it
 * before presenter.getOrderList, and getPage reports it as a string. StarOrderListModel passes
 * each result, or null on failure, into finishData, which replaces the list on page 1, appends
 * later, and decides whether load more stays on.
 */
package com.lorvevel.hemu.merchant.main.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseMvpActivity;
import com.lorvevel.hemu.merchant.main.home.HomeData;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailActivity;
import com.lorvevel.hemu.merchant.main.work.OrderListAdapterNoHead;
import com.lorvevel.hemu.merchant.main.work.OrderListData;
import com.lorvevel.hemu.merchant.main.work.OrderListHolder;
import com.lorvevel.hemu.merchant.widget.GTitleBar;
import com.lorvevel.hemu.merchant.widget.LoadMoreFooterView;
import com.lorvevel.hemu.merchant.widget.RecyclerViewDivider;
import com.lorvevel.hemu.merchant.widget.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

public class StarOrderListActivity extends BaseMvpActivity<StarOrderListView, StarOrderListPresenter> implements StarOrderListView, OrderListHolder.OnOrderItemClickListener {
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
    @BindView(R.id.view_empty)
    View emptyView;

    private OrderListAdapterNoHead adapter;
    /**
     * Current page, starting at 1; finishData reads it to choose replace versus append and to undo
     * a failed load more.
     */
    private int page = 1;
    /**
     * Rows handed to the adapter; after page 1 it is the response's own list, which later pages
     * extend.
     */
    private List<HomeData.OrdersBean> dataList = new ArrayList<>();

    @Override
    public void finishData(OrderListData data) {
        if (data != null) {
            if (page == 1) {
                // Example: page 1 returns 10 rows, then page 2 returns 3; the list reaches 13 and,
                // as 3 is under 10, load more turns off until refresh turns it back on.
                dataList = data.orders;
            } else {
                dataList.addAll(data.orders);
            }
            // Fewer than 10 orders is the last page, so load more is off until a refresh.
            swipeToLoadLayout.setLoadMoreEnabled(data.orders.size() >= 10);
            // An empty result clears the adapter too, so no old rows stay under the empty view.
            if (dataList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                adapter.setData(dataList);
            } else {
                emptyView.setVisibility(View.GONE);
                adapter.setData(dataList);
            }
        } else if (page > 1) {
            // A failed load more gives its page back, so the next pull asks for the same page.
            page--;
        }
    }

    @Override
    public String getPage() {
        // Page as a decimal string, e.g. 2 gives "2".
        return "" + page;
    }

    @Override
    public StarOrderListPresenter initPresenter() {
        return new StarOrderListPresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_order_list);
    }

    @Override
    public void setListener() {
        // The first request goes out with page at its initial value of 1.
        presenter.getOrderList();
        titleBar.setHeaderTitle("星标工单");
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initLogic() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(getApplication()));
        swipeTarget.addItemDecoration(new RecyclerViewDivider(
                getApplication(), LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.color_F4F4F4)));
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);
        adapter = new OrderListAdapterNoHead(getApplication(), this);
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-enables load more, which finishData may have turned off after a short last
                // page; the spinner is stopped before the request returns.
                swipeToLoadLayout.setLoadMoreEnabled(true);
                swipeToLoadLayout.setRefreshing(false);
                // Reset before the request so the reply replaces the list instead of appending.
                page=1;
                presenter.getOrderList();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced and requested; the spinner is stopped at once, as on refresh.
                page++;
                presenter.getOrderList();
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    @Override
    public void initRefPush() {

    }


    @Override
    public void itemClick(int position, HomeData.OrdersBean data) {
        // The detail screen receives only the order id, under the "orderId" extra.
        Intent intent = new Intent(getApplication(), OrderDetailActivity.class);
        intent.putExtra("orderId", data.id);
        startActivity(intent);
    }
}
