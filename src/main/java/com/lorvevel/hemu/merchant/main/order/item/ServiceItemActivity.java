/*
 * Paged list of service items for one order, fetched page by page through the presenter; tapping a
 * row immediately asks the presenter to apply that item to the order. The page counter is shared
 * state: pull-to-refresh resets it to 1 and load-more raises it. finishData uses it to decide
 * between replacing and appending rows, and lowers it again when a load-more request fails. A
 * successful apply posts RefreshDetailEvent and closes the screen.
 */
package com.lorvevel.hemu.merchant.main.order.item;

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
import com.lorvevel.hemu.merchant.entity.RefreshDetailEvent;
import com.lorvevel.hemu.merchant.widget.GTitleBar;
import com.lorvevel.hemu.merchant.widget.LoadMoreFooterView;
import com.lorvevel.hemu.merchant.widget.RecyclerViewDivider;
import com.lorvevel.hemu.merchant.widget.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ServiceItemActivity extends BaseMvpActivity<ServiceItemView, ServiceItemPresenter> implements ServiceItemView , ServiceItemHolder.OnItemClickListener {

    /**
     * One-based page number, sent as a string by getPage.
     */
    private int page = 1;

    /**
     * After the first load this is the same list object the adapter holds, so appending to it also
     * changes the adapter's data before setData notifies.
     */
    private List<ServiceItemData.ServiceItemBean> itemBeanList = new ArrayList<>();

    ServiceItemAdapter adapter;

    String orderId;

    /**
     * Last tapped row; getProjectId reads it when building the apply request.
     */
    private ServiceItemData.ServiceItemBean itemBean;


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

    @Override
    public ServiceItemPresenter initPresenter() {
        return new ServiceItemPresenter(this,this);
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
        // Null if the intent has no "orderId" extra; both presenter requests send it.
        orderId = getIntent().getStringExtra("orderId");
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setHeaderTitle("选择项目");
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void initLogic() {
        // The first page is requested while the list is still being set up; its reply is handled
        // in finishData.
        presenter.getServiceProject();
        swipeTarget.setLayoutManager(new LinearLayoutManager(getApplication()));
        swipeTarget
                .addItemDecoration(new RecyclerViewDivider(getApplication(), LinearLayoutManager.HORIZONTAL,
                        2, getResources().getColor(R.color.color_F4F4F4)));
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);
        adapter = new ServiceItemAdapter(getApplication(),this);
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh turns load-more back on.
                swipeToLoadLayout.setLoadMoreEnabled(true);
                // The spinner is stopped right away, not when data arrives.
                swipeToLoadLayout.setRefreshing(false);
                // Reset before the request so getPage sends 1 and finishData replaces the list.
                page = 1;
                presenter.getServiceProject();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request, e.g. from 2 to 3; if the request fails, finishData
                // gets null and drops it back to 2.
                page++;
                presenter.getServiceProject();
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    @Override
    public void initRefPush() {
    }

    @Override
    public void finishData(ServiceItemData data) {
        if (data != null){
            // Page 1 (or the first page that brings a list) replaces the whole list and a
            // load-more page is appended to it; a null reply (a failed request) keeps the old list
            // and gives a load-more page back.
            if (page == 1 || itemBeanList == null) {
                itemBeanList = data.list;
            } else if (data.list != null) {
                itemBeanList.addAll(data.list);
            }
            adapter.setData(itemBeanList);
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    public void finishData(IsOk data) {
        showToast("申请成功");
        EventBus.getDefault().post(new RefreshDetailEvent());
        finish();
    }

    @Override
    public String getPage() {
        // Sent as a string, e.g. page 3 becomes "3".
        return page + "";
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getProjectId() {
        // Null until a row is tapped; itemClick always sets it first.
        return itemBean != null ?  itemBean.id : null;
    }

    @Override
    public void itemClick(ServiceItemData.ServiceItemBean listBean) {
        // Stored first because the presenter reads it back through getProjectId.
        itemBean = listBean;
        presenter.applyProject();
    }
}
