/*
 * Shows the orders behind one platform link in a swipe list with pull to refresh and load more.
 * The page and url fields are shared state: listeners and lifecycle calls set them, then call
 * presenter.getOrderList, which reads the url back through getUrl and sends the page. Results
 * return through finishData, which replaces the list on page 1 and appends on later pages. The
 * filter button opens OrderFilterActivity, and its result replaces the url and reloads from page
 * 1.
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
import com.lorvevel.hemu.merchant.main.work.PlatformData;
import com.lorvevel.hemu.merchant.widget.GTitleBar;
import com.lorvevel.hemu.merchant.widget.LoadMoreFooterView;
import com.lorvevel.hemu.merchant.widget.RecyclerViewDivider;
import com.lorvevel.hemu.merchant.widget.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseMvpActivity<OrderListView, OrderListPresenter> implements OrderListView, OrderListHolder.OnOrderItemClickListener {
    /**
     * Request code that marks results coming back from the filter screen in onActivityResult.
     */
    private final static int REQUEST_FILTER_CODE = 0x1001;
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
     * Link used for every request; starts empty, takes the platform link in setListener, and is
     * replaced by the filter screen's result.
     */
    private String url="";
    /**
     * Current page number, starting at 1; finishData uses it to choose between replacing and
     * appending, and to give back a failed load more.
     */
    private int page=1;
    private List<HomeData.OrdersBean> orderBeanList=new ArrayList<>();

    @Override
    public void finishData(OrderListData data) {
        // Both spinners are stopped first, so they end on success and also on the null data a
        // failure brings.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        if(data!=null){
            // Fewer than 10 orders is treated as the last page, so load more is turned off until a
            // full page comes again; a null orders list would throw here.
            swipeToLoadLayout.setLoadMoreEnabled(data.orders.size()>=10);
            // Example: page 1 gives 10 orders and the list becomes that response's list; load more
            // then asks for page 2, and if that gives 4 they are appended for 14 rows and load
            // more turns off.
            if(page==1){
                orderBeanList =data.orders;
            }else {
                orderBeanList.addAll(data.orders);
            }
            if(orderBeanList.size()==0){
                emptyView.setVisibility(View.VISIBLE);
            }else {
                emptyView.setVisibility(View.GONE);
            }
            adapter.setData(orderBeanList);
        }else if(page>1){
            // A failed load more gives its page back, so the next pull asks for the same page.
            page--;
        }
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public OrderListPresenter initPresenter() {
        return new OrderListPresenter(this,this);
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
        Intent intent =getIntent();
        // The platform comes from the Serializable extra "PlatformData"; its link and name drive
        // the first load and the title.
        PlatformData.PlatformBean data= (PlatformData.PlatformBean) intent.getExtras().getSerializable("PlatformData");

        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightText("筛选");
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter screen appends its choices to the platform's own link and returns it.
                Intent filter = new Intent(getApplication(), OrderFilterActivity.class);
                filter.putExtra("url", data.link);
                startActivityForResult(filter, REQUEST_FILTER_CODE);
            }
        });
        // Only with a platform is the first page asked for; otherwise url stays empty.
        if(data!=null){
            url=data.link;
            presenter.getOrderList(page);
            titleBar.setHeaderTitle(data.name);
        }
    }

    @Override
    public void initLogic() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(getApplication()));
        swipeTarget.addItemDecoration(new RecyclerViewDivider(
                getApplication(), LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.color_F4F4F4)));
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);
        adapter=new OrderListAdapterNoHead(this,this);
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1 so finishData replaces the list rather than appending.
                page=1;
                presenter.getOrderList(page);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and getOrderList reads it when called;
                // finishData takes it back if the request fails.
                page++;
                presenter.getOrderList(page);
            }
        });
    }

    @Override
    public void initRefPush() {
        page=1;
        presenter.getOrderList(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen comes back to the front, page 1 is requested again with the current
        // url, which drops any pages added by load more.
        page=1;
        presenter.getOrderList(page);
    }


    @Override
    public void itemClick(int position, HomeData.OrdersBean data) {
        // The detail screen gets only the order id, under the "orderId" extra.
        Intent intent =new Intent(getApplication(), OrderDetailActivity.class);
        intent.putExtra("orderId",data.id);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled filter screen leaves url unchanged; on RESULT_OK the returned "url" extra
        // replaces it and the list restarts at page 1.
        if (resultCode == RESULT_OK && requestCode==REQUEST_FILTER_CODE){
            url=data.getStringExtra("url");
            page=1;
            presenter.getOrderList(page);

        }
    }
}
