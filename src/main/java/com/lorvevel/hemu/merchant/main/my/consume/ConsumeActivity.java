/*
 * Pages through the merchant's consumption records in a RecyclerView backed by consumeList.
 * initLogic wires ConsumeAdapter and asks the presenter for page 1. Pull-to-refresh resets page to
 * 1, and the adapter's load-more callback raises page and asks for the next one. Every reply comes
 * back through onGetConsumeFinished, which clears the list for page 1, appends rows, toggles the
 * empty view and turns load-more off for a short page. Tapping a row opens ConsumeDetailActivity
 * with that ListBean as a Serializable extra.
 */
package com.lorvevel.hemu.merchant.main.my.consume;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseMvpActivity;
import com.lorvevel.hemu.merchant.widget.GTitleBar;
import com.lorvevel.hemu.merchant.widget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class ConsumeActivity extends BaseMvpActivity<ConsumeView,ConsumePresenter> implements ConsumeView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.title_bar)
    GTitleBar titleBar;

    /**
     * One-based number of the last page requested; refresh, load-more and the reply handler all
     * read and change it.
     */
    private int page = 1;

    /**
     * The same list instance is handed to the adapter, so rows change only by editing this list
     * and calling notifyDataSetChanged; it must not be replaced.
     */
    private List<ConsumeData.ListBean> consumeList = new ArrayList<>();
    ConsumeAdapter adapter;
    @BindView(R.id.imageview_loading_bg)
    ImageView imageviewLoadingBg;
    @BindView(R.id.btn_reload)
    TextView btnReload;
    @BindView(R.id.view_empty)
    View emptyView;

    @Override
    public void onGetConsumeFinished(ConsumeData data) {
        // The spinners stop on every reply, even a null one; a null reply (a failure) leaves the
        // list as it is and gives a later page back, so the next load-more asks for it again.
        refreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
        if(data!=null){
            if(page == 1)consumeList.clear();//下拉刷新清空列表
            // A non-null reply is expected to carry a non-null list.
            consumeList.addAll(data.list);
            if(consumeList.size() == 0 ) emptyView.setVisibility(View.VISIBLE);
            else emptyView.setVisibility(View.GONE);
            // Ten rows are taken as a full page. For example, a reply of 7 rows turns load-more
            // off, while exactly 10 keeps it on; if the next page is then empty, 0 < 10 turns it
            // off.
            if (data.list.size() < 10) {
                Log.d("devlog","停止加载"+page);
                //不够一页,停止加载更多
                adapter.setEnableLoadMore(false);
            }else {
                adapter.setEnableLoadMore(true);

            }
            adapter.notifyDataSetChanged();
        }else if(page > 1){
            page--;
        }
    }

    @Override
    public ConsumePresenter initPresenter() {
        // The activity is passed twice, once as the Activity context and once as the ConsumeView
        // that receives replies.
        return   new ConsumePresenter(this,this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_consume_list);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initLogic() {
        //初始化recyclerview
        swipeTarget.setLayoutManager(new LinearLayoutManager(getApplication()));
        //添加分割线
        swipeTarget.addItemDecoration(new RecyclerViewDivider(getApplication(),LinearLayoutManager.HORIZONTAL,20,getResources().getColor(R.color.color_F4F4F4)));
        //设置适配器
        adapter = new ConsumeAdapter(consumeList);
        swipeTarget.setAdapter(adapter);
        // Load-more fires when swipeTarget is scrolled to the end, calling onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, swipeTarget);
        //刷新数据
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the reply clear the list before appending, instead of
                // adding to the old rows.
                page = 1;
                presenter.getConsume(page);
            }
        });

        //请求数据
        presenter.getConsume(page);

        //子项点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes consumeList directly, which holds because the adapter shows
                // exactly that list.
                ConsumeData.ListBean data = consumeList.get(position);
                Intent intent = new Intent(getApplicationContext(),ConsumeDetailActivity.class);
                intent.putExtra("consume",data);
                startActivity(intent);
            }
        });

        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {finish();
            }
        });
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is increased before the request is sent; onGetConsumeFinished takes it back if
        // the request fails.
        page++;
        presenter.getConsume(page);
    }
}
