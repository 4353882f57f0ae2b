/*
 * Lists install or repair entries for one product in a pull-to-refresh, load-more RecyclerView and
 * opens the detail screen when a row is tapped. The fragment is the presenter's view: the
 * presenter pulls type, product id and page from it at request time, and the model reports back
 * through finishData. The page counter is shared between the listeners and finishData: refresh
 * sets it to 1, load-more raises it before asking, and a failed load-more lowers it again. Type
 * and product id are written into the fragment's arguments by the setters.
 */
package com.lorvevel.hemu.merchant.main.order.install;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.fragment.BaseMvpFragment;
import com.lorvevel.hemu.merchant.widget.GTitleBar;
import com.lorvevel.hemu.merchant.widget.LoadMoreFooterView;
import com.lorvevel.hemu.merchant.widget.RecyclerViewDivider;
import com.lorvevel.hemu.merchant.widget.RefreshHeaderView;

import java.util.List;

public class InstallMethodFragment extends BaseMvpFragment<InstallView,InstallPresenter> implements InstallView,InstallHolder.OnItemClickListener{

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

    private InstallAdapter adapter;
    private List<InstallMethodData.InstallBean> dataList;
    /**
     * Next page to request, counted from 1; read by getPage and adjusted by both listeners and
     * finishData.
     */
    private int page = 1;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.aty_order_list, container, false);
    }

    @Override
    protected void setListener() {
        // The shared list layout carries its own title bar, which is hidden inside this fragment.
        titleBar.setVisibility(View.GONE);
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_F4F4F4)));
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);
        // The fragment passes itself as the holder listener, so row taps reach itemClick through
        // the holder's OnItemClickListener cast.
        adapter = new InstallAdapter(context, this);
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeToLoadLayout.setLoadMoreEnabled(true);
                // The refresh spinner is stopped at once rather than when the reply arrives, and
                // load-more is re-enabled for the fresh list.
                swipeToLoadLayout.setRefreshing(false);
                page = 1;
                presenter.getInstallMethod();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page goes up before the request, since the presenter reads the page number
                // at call time; finishData lowers it again if the request fails.
                page++;
                presenter.getInstallMethod();
                // The load-more spinner also stops right away; the reply lands later through
                // finishData.
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
        // The first load runs as soon as the listeners are set up, with page still at 1.
        presenter.getInstallMethod();
    }

    @Override
    protected void initData() {

    }

    @Override
    public InstallPresenter initPresenter() {
        return new InstallPresenter(getActivity(),this);
    }

    public void setType(String type) {
        arguments().putString("type", type);
    }

    public void setProductId(String productId) {
        arguments().putString("productId", productId);
    }

    /** Type and product id live in the arguments, which a fragment restored after recreation gets back. */
    private Bundle arguments() {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        return getArguments();
    }

    @Override
    public void finishData(InstallMethodData data) {
        // A null reply (a failed request) keeps the current list, gives a load-more page back to
        // be asked again, and still refreshes the adapter.
        if (data != null) {
            if (page == 1 || dataList == null) {
                // Page 1 (or the first page that brings a list) takes the reply's list itself, so
                // later pages are appended onto that same object.
                dataList = data.list;
            } else if (page > 1 && data.list != null) {
                // Example: page 1 brought 10 entries and a page-2 reply brings 10 more, giving 20
                // rows; a later page whose list is null adds nothing.
                dataList.addAll(data.list);
            }
        } else if (page > 1) {
            page--;
        }
        // Runs on every reply, so a failure still redraws; a page-1 reply with a null list leaves
        // the adapter with zero rows.
        adapter.setData(dataList);
    }

    @Override
    public String getProductId() {
        return arguments().getString("productId");
    }

    @Override
    public String getType() {
        return arguments().getString("type");
    }

    @Override
    public String getPage() {
        // Sent as a decimal string, so page 3 becomes "3".
        return "" + page;
    }

    @Override
    public void itemClick(InstallMethodData.InstallBean listBean) {
        Intent intent = new Intent(context, InstallDetailActivity.class);
        // The whole entry goes as a Serializable extra under "install", the key the detail screen
        // reads.
        intent.putExtra("install", listBean);
        startActivity(intent);
    }
}
