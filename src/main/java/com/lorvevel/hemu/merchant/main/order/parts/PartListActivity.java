/*
 * Paged list of parts for an order, in which the merchant sets a count for each part and then
 * applies for them. orderId and productId come from the launching intent and, with the page
 * number, are exposed through the PartListView getters. The title bar's right button triggers
 * applyParts, and the chosen counts are read back through getList. Pull-to-refresh resets page to
 * 1 and load-more raises it; finishData(PartListData) then replaces or extends the rows. A
 * successful apply posts a RefreshDetailEvent and closes the screen.
 */
package com.lorvevel.hemu.merchant.main.order.parts;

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
import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.entity.RefreshDetailEvent;
import com.lorvevel.hemu.merchant.widget.GTitleBar;
import com.lorvevel.hemu.merchant.widget.LoadMoreFooterView;
import com.lorvevel.hemu.merchant.widget.RecyclerViewDivider;
import com.lorvevel.hemu.merchant.widget.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 配件列表
 */

public class PartListActivity extends BaseMvpActivity<PartListView, PartListPresenter>
        implements PartListView, PartListHolder.OnItemClickListener {

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Page to request, 1-based, handed out as text by getPage. finishData rolls it back when a
     * load-more reply is null.
     */
    private int page = 1;

    String orderId;
    String productId;

    PartListAdapter adapter;

    /**
     * The same list object the adapter shows, so counts changed in the rows are what getList hands
     * out.
     */
    private List<PartListData.PartBean> partBeanList = new ArrayList<>();


    @Override
    public PartListPresenter initPresenter() {
        return new PartListPresenter(this, this);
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
        //获取id
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        productId = intent.getStringExtra("productId");
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setHeaderTitle("选择配件");
        titleBar.setRightText("完成");
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // applyParts takes no arguments. The selection is whatever counts partBeanList
                // holds at this moment.
                presenter.applyParts();
            }
        });
    }

    @Override
    public void initLogic() {
        // Requests the first page, since page starts at 1. finishData later writes into adapter,
        // which is created a few lines below.
        presenter.getPartList();
        swipeTarget.setLayoutManager(new LinearLayoutManager(getApplication()));
        swipeTarget.addItemDecoration(new RecyclerViewDivider(getApplication(),
                LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_F4F4F4)));
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);
        adapter = new PartListAdapter(getApplication(), this);
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-enables load-more and restarts at page 1, which finishData treats as
                // replacing the list.
                swipeToLoadLayout.setLoadMoreEnabled(true);
                swipeToLoadLayout.setRefreshing(false);
                page = 1;
                presenter.getPartList();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each page is appended to the list, so every page's counts are kept for
                // applyParts.
                page++;
                presenter.getPartList();
                // The load-more spinner is stopped right after the request is made, not when its
                // reply arrives.
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void finishData(PartListData data) {
        if (data != null) {
            // The shared reference means count edits in the list rows are visible to getList.
            // Page 1 (or the first page that brings a list) replaces it and a load-more page is
            // appended; a null reply (a failed request) gives a load-more page back.
            if (page == 1 || partBeanList == null) {
                partBeanList = data.list;
            } else if (data.list != null) {
                partBeanList.addAll(data.list);
            }
            adapter.setData(partBeanList);
        } else if (page > 1) {
            // Example: at page 3, a null reply sets page back to 2, so the next load-more asks for
            // page 3 again.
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
        // Returned as text, for example "2" after one load-more.
        return page + "";
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public List<PartListData.PartBean> getList() {
        // Returns the live list, not a copy. It is null if page 1 came back without a list.
        return partBeanList;
    }

    @Override
    public String getProductId() {
        return productId;
    }

    /**
     * Row taps arrive here from PartListHolder and are not acted on; counts are changed by each
     * row's plus and minus buttons.
     */
    @Override
    public void itemClick(int position, PartListData.PartBean listBean) {

    }

}
