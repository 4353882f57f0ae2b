/*
 * Shows the notice list as a RecyclerView with pull-to-refresh and load-more inside MsgActivity.
 * Each gesture changes the page field, then calls the presenter, which reads getPage and getType
 * ("0" here). The presenter later calls finishData with the reply and the page it asked for.
 * finishData merges that reply into dataList, the same list object the adapter reads. A row tap
 * opens an order detail or a web page, depending on the message type.
 */
package com.lorvevel.hemu.merchant.main.home.msg;

import android.content.Intent;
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
import com.lorvevel.hemu.merchant.activity.WebViewActivity;
import com.lorvevel.hemu.merchant.fragment.BaseMvpFragment;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailActivity;
import com.lorvevel.hemu.merchant.widget.GTitleBar;
import com.lorvevel.hemu.merchant.widget.LoadMoreFooterView;
import com.lorvevel.hemu.merchant.widget.RecyclerViewDivider;
import com.lorvevel.hemu.merchant.widget.RefreshHeaderView;

import java.util.List;

public class NoticeMsgFragment extends BaseMvpFragment<MsgView, MsgPresenter> implements MsgView,MsgHolder.OnItemClickListener {

    @BindView(R.id.title_bar)
    GTitleBar titleBar;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;

    private MsgAdapter adapter;
    private String productId;

    private List<SystemMsgData.MsgBean> dataList;
    /**
     * One-based page number; refresh resets it to 1 and each load-more adds 1 before fetching (a
     * failed load-more takes it back).
     */
    private int page = 1;
    private String type;
    @Override
    protected View initView(LayoutInflater inflater, final ViewGroup container) {
        return inflater.inflate(R.layout.aty_order_list, container, false);
    }


    /**
     * Runs once the views are bound: it wires the list, its divider and both swipe listeners, then
     * asks for page 1.
     */
    @Override
    protected void setListener() {
        // Hidden because MsgActivity already shows a title bar above the pages.
        titleBar.setVisibility(View.GONE);
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.addItemDecoration(new RecyclerViewDivider(
                context, LinearLayoutManager.HORIZONTAL,2, getResources().getColor(R.color.color_F4F4F4)
        ));
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);
        adapter = new MsgAdapter(context, this);
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh re-enables load-more and hides the spinner at once rather than waiting
                // for the reply.
                swipeToLoadLayout.setLoadMoreEnabled(true);
                swipeToLoadLayout.setRefreshing(false);
                // Reset before the call because the presenter reads the page through getPage.
                page=1;
                presenter.getMsg();
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented first so getPage returns the next page; if that reply comes back
                // null, finishData steps it back.
                page++;
                presenter.getMsg();
                // The footer is hidden straight away; new rows appear only when finishData runs.
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
        // First load, with page still at 1.
        presenter.getMsg();
    }

    @Override
    protected void initData() {


    }
    @Override
    public MsgPresenter initPresenter() {
        return new MsgPresenter(getActivity(),this);
    }


    public void  setType(String type){
        this.type = type;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }


    @Override
    public void finishData(SystemMsgData data, String asked) {
        // On page 1 the list is replaced with the reply; later pages are appended to it. A null
        // reply leaves the list unchanged but still refreshes the adapter.
        // The reply is judged by the page it asked for: one past the current page (left behind by
        // a refresh) is dropped, and a failed (null) later page is given back for the next
        // load-more to ask again.
        int at = Integer.parseInt(asked);
        // Example: after two load-mores page is 3. A refresh then sets it to 1, so a late reply
        // for "3" has at 3 > 1 and is ignored. Separately, a failed request for page 2 sets page
        // back to 1, so the next load-more asks for 2 again. A failed page 1 leaves page at 1 and
        // dataList as it was.
        if (data!=null && at<=page){
            if(at==1 || dataList==null){
                dataList =data.list;
            }else if(at>1){
                // Appends to the list object the adapter already holds, so refData below mainly
                // triggers the redraw.
                dataList.addAll(data.list);
            }
        }else if(data==null && at>1 && at<=page){
            page=at-1;
        }

        // Runs for every reply, even an ignored one; a still-null dataList shows zero rows.
        adapter.refData(dataList);
    }

    @Override
    public String getType() {
        // Fixed to "0" for this page; SystemMsgFragment sends "1".
        return "0";
    }

    @Override
    public String getPage() {
        // Decimal text of page, which finishData parses back with Integer.parseInt.
        return page+"";
    }

    @Override
    public void itemClick(SystemMsgData.MsgBean data) {
        // Type 1 opens the order with its order id and message id; type 0 opens short_url in a web
        // page titled with the message title; any other type, such as 2, does nothing.
        if (data.msg_type == 1) {
            Intent intent = new Intent(context, OrderDetailActivity.class);
            intent.putExtra("orderId", data.order_id);
            intent.putExtra("msg_id", data.msg_id);
            context.startActivity(intent);
        } else if (data.msg_type == 0) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", data.short_url);
            intent.putExtra("title", data.title);
            context.startActivity(intent);
        }
    }
}
