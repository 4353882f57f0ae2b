/*
 * Lists orders stored in the local table read by RecentOrderDao, using the same layout, adapter
 * and detail navigation as the online order lists. getDataFromDB reads every stored
 * OrderDetailData, copies each into a HomeData.OrdersBean for OrderListAdapterNoHead, and shows
 * the whole table at once; it runs on each onResume and on pull to refresh. The class is wired to
 * StarOrderListPresenter and StarOrderListView, but no presenter method is called here, so
 * finishData and getPage serve only that interface.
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
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailData;
import com.lorvevel.hemu.merchant.main.work.OrderListAdapterNoHead;
import com.lorvevel.hemu.merchant.main.work.OrderListData;
import com.lorvevel.hemu.merchant.main.work.OrderListHolder;
import com.lorvevel.hemu.merchant.widget.GTitleBar;
import com.lorvevel.hemu.merchant.widget.LoadMoreFooterView;
import com.lorvevel.hemu.merchant.widget.RecyclerViewDivider;
import com.lorvevel.hemu.merchant.widget.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

public class RecentOrderListActivity extends BaseMvpActivity<StarOrderListView, StarOrderListPresenter> implements StarOrderListView, OrderListHolder.OnOrderItemClickListener {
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
     * Changed only by refresh and load more; getDataFromDB does not read it.
     */
    private int page = 1;
    /**
     * Rows shown by finishData; on page 1 it is replaced by the server's list, on later pages
     * extended.
     */
    private List<HomeData.OrdersBean> dataList = new ArrayList<>();

    @Override
    public void finishData(OrderListData data) {
        if (data != null) {
            if (page == 1) {
                // On page 1 the response's own list is kept, so later pages are added into that
                // same list.
                dataList = data.orders;
            } else {
                dataList.addAll(data.orders);
            }
            if (dataList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            adapter.setData(dataList);
        }
    }

    @Override
    public String getPage() {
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
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title text is the same string the starred order list sets.
        titleBar.setHeaderTitle("星标工单");
    }

    @Override
    public void initLogic() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(getApplication()));
        swipeTarget.addItemDecoration(new RecyclerViewDivider(
                getApplication(), LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.color_F4F4F4)));
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);
        adapter = new OrderListAdapterNoHead(this, this);
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh re-enables load more and stops its spinner at once, since the database
                // read below runs on this thread and needs no wait.
                swipeToLoadLayout.setLoadMoreEnabled(true);
                swipeToLoadLayout.setRefreshing(false);
                page = 1;
                getDataFromDB();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load more only advances the page and stops its spinner; nothing more is read
                // because getDataFromDB already shows every stored row.
                page++;
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    @Override
    public void initRefPush() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading on every resume picks up rows added or removed while another screen was in
        // front.
        getDataFromDB();
    }

    private void getDataFromDB() {
        // A new DAO is made from context for each read, so none is held between calls.
        RecentOrderDao recentOrderDao = new RecentOrderDao(context);
        List<OrderDetailData> orderDetailList = recentOrderDao.queryForAll();
        // With no records the empty view shows and rows left from an earlier load are dropped.
        if (orderDetailList == null || orderDetailList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            adapter.setData(new ArrayList<HomeData.OrdersBean>());
        } else {
            // Each stored record becomes a list bean field by field; bean fields not copied keep
            // their defaults.
            List<HomeData.OrdersBean> orderBeanList = new ArrayList<>();
            for (OrderDetailData data : orderDetailList) {
                HomeData.OrdersBean bean = new HomeData.OrdersBean();
                bean.id = data.id;
                bean.order_no = data.order_no;
                bean.cat_name = data.cat_name;
                bean.project_name = data.project_name;
                bean.created_at = data.created_at;
                bean.state_txt = data.state_txt;
                // state is concatenated onto an empty string, so a number such as 3 becomes "3".
                bean.state = "" + data.state;
                bean.order_lat = data.order_lat;
                bean.order_lng = data.order_lng;
                bean.address = data.address;
                bean.district = data.district;
                bean.customer_name = data.customer_name;
                bean.order_type_txt = data.order_type_txt;
                orderBeanList.add(bean);
            }

            if (orderBeanList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            adapter.setData(orderBeanList);
        }
    }

    @Override
    public void itemClick(int position, HomeData.OrdersBean data) {
        // Tapping a row opens OrderDetailActivity by id, the same as on the online lists.
        Intent intent = new Intent(getApplication(), OrderDetailActivity.class);
        intent.putExtra("orderId", data.id);
        startActivity(intent);
    }
}
