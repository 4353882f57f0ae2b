/*
 * Shows a pageable list of third parties and returns the one the user taps. The presenter reads
 * the current page through getPage and fetches that page through the model. The result comes back
 * in finishData, which replaces the list on page 1 and appends to it otherwise, then hands it to
 * the adapter. Pull-to-refresh resets page to 1, and load-more increments it before fetching. A
 * tapped row reaches itemClick through ThirdListHolder, which puts the bean into the result under
 * "thirdBean" and finishes.
 */
package com.lorvevel.hemu.merchant.main.order.allot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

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

//第三方列表
public class ThirdListActivity extends BaseMvpActivity<ThirdListView,ThirdListPresenter> implements ThirdListView, ThirdListHolder.OnItemClickListener {

    @BindView(R.id.title_bar)
    GTitleBar           titleBar;
    @BindView(R.id.swipe_target)
    RecyclerView        swipeTarget;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView   swipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    LoadMoreFooterView  swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout   swipeToLoadLayout;
    /**
     * One-based page index shared by the swipe callbacks, getPage and finishData; finishData uses
     * it to choose between replacing and appending.
     */
    private   int               page     = 1;
    private List<ThirdListData.ThirdBean> dataList = new ArrayList<>();
    private   ThirdListAdapter  adapter;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_third_list);
    }


    @Override
    public void setListener() {
        // The first load asks for page 1, the field's initial value.
        presenter.getThirdList();
        swipeTarget.setLayoutManager(new LinearLayoutManager(getApplication()));
        swipeTarget.addItemDecoration(new RecyclerViewDivider(getApplication(), LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.color_F4F4F4)));
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);
        // The activity is passed as the holder listener, so row taps reach itemClick.
        adapter = new ThirdListAdapter(getApplication(), this);
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh turns load-more back on and hides the spinner before fetching page 1.
                swipeToLoadLayout.setLoadMoreEnabled(true);
                swipeToLoadLayout.setRefreshing(false);
                page = 1;
                presenter.getThirdList();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The increment comes before the fetch because the presenter reads the page
                // through getPage at call time; for example, after page 1 this requests "2".
                page++;
                presenter.getThirdList();
                swipeToLoadLayout.setLoadingMore(false);

            }

        });

    }

    @Override
    public void initRefPush() {


    }

    @Override
    public void initLogic() {

    }


    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }


    @Override
    public ThirdListPresenter initPresenter() {
        return new ThirdListPresenter(this,this);
    }

    @Override
    public void finishData(ThirdListData data) {
        if (page==1){
            // Page 1 takes the response list itself in place of the old data, so a refresh drops
            // earlier pages.
            dataList =data.list ;
        }else {
            dataList.addAll(data.list);
        }
        adapter.setData(dataList);
    }

    @Override
    public String getPage() {
        // The page is sent as a string, so page 3 becomes "3".
        return page+"";
    }

    @Override
    public void itemClick(ThirdListData.ThirdBean listBean) {
        // Returns through the launching intent under the same "thirdBean" key that
        // SelectThirdActivity reads.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("thirdBean",listBean);
        intent.putExtras(bundle);
        setResult(RESULT_OK,intent);
        finish();
    }
}
