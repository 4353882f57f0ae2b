/*
 * Runs the order search screen, where two checkboxes choose between searching by mobile number and
 * by order number and the list pages through the results. A search, refresh or load-more goes
 * through the presenter, which reads getType and getSearchContent back from this activity, and
 * each reply comes back through onFinished into refDataList. The page field is state shared by
 * these paths: a new search or refresh sets it to 1, load-more raises it, a failed later page
 * lowers it, and refDataList uses it to choose between replacing and appending rows. Tapping a row
 * opens the order's detail screen, and its map icon shows the order's location in a map app or a
 * web page.
 */
package com.lorvevel.hemu.merchant.main.home.search;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseMvpActivity;
import com.lorvevel.hemu.merchant.main.home.HomeAdapter;
import com.lorvevel.hemu.merchant.main.home.HomeData;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailActivity;
import com.lorvevel.hemu.merchant.main.work.OrderListHolder;
import com.lorvevel.hemu.merchant.utils.ToastUtil;
import com.lorvevel.hemu.merchant.widget.LoadMoreFooterView;
import com.lorvevel.hemu.merchant.widget.RecyclerViewDivider;
import com.lorvevel.hemu.merchant.widget.RefreshHeaderView;
import com.lorvevel.hemu.merchant.widget.SearchEditText;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class WorkBenchSearchActivity extends BaseMvpActivity<WorkBenchSearchView, WorkBenchSearchPresenter>
        implements WorkBenchSearchView, CompoundButton.OnCheckedChangeListener, OrderListHolder.OnOrderItemClickListener {


    @BindView(R.id.imageview_back)
    ImageView imageViewBack;

    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.btn_reload)
    TextView btnReload;

    @BindView(R.id.linear_null)
    LinearLayout linearNull;

    @BindView(R.id.work_search_tv)
    TextView workSearchTv;

    @BindView(R.id.line)
    View line;

    @BindView(R.id.work_search_order)
    CheckBox workSearchOrder;
    @BindView(R.id.work_search_mobile)
    CheckBox workSearchMobile;
    @BindView(R.id.work_search_config_layout)
    RelativeLayout workSearchConfigLayout;
    @BindView(R.id.search_order_et)
    SearchEditText searchEditText;

    /**
     * Rows the adapter shows; refDataList can replace this reference with the reply's list on page
     * 1, so the adapter is always given the current list through setNewData.
     */
    private List<HomeData.OrdersBean> dataList = new ArrayList<>();
    private HomeAdapter adapter;
    /**
     * Page of the latest request, starting at 1.
     */
    private int page = 1;
    /**
     * Search type the presenter reads: 1 sends the text as a mobile number, 2 as an order number;
     * it changes only in onCheckedChanged.
     */
    private int flag;

    @Override
    public WorkBenchSearchPresenter initPresenter() {
        // The activity is passed twice: once as the view that receives callbacks and once as the
        // Activity the model uses as its context.
        return new WorkBenchSearchPresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_workbench_search);
    }

    @Override
    public void setListener() {
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollToFinishActivity();
            }
        });
    }

    @Override
    public void initLogic() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(context));
        swipeTarget.addItemDecoration(new RecyclerViewDivider(getApplication(),
                LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_F4F4F4)));
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);
        adapter = new HomeAdapter(dataList);
        swipeTarget.setAdapter(adapter);

        // 监听下拉刷新
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over at page 1 and turns load-more back on, then stops the
                // spinner at once instead of waiting for the reply.
                swipeToLoadLayout.setLoadMoreEnabled(true);
                page = 1;
                readySearch(page);
                swipeToLoadLayout.setRefreshing(false);
            }
        });

        // 监听加載更多
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page moves on before the request is sent, but only when the search box has
                // text and a request goes out.
                if (!TextUtils.isEmpty(searchEditText.getText().toString())) page++;
                readySearch(page);
                // The footer stops straight away; results arrive later through onFinished.
                swipeToLoadLayout.setLoadingMore(false);
            }
        });

        // Both boxes share onCheckedChanged, which keeps exactly one of them checked.
        workSearchMobile.setOnCheckedChangeListener(this);
        workSearchOrder.setOnCheckedChangeListener(this);

        // 默认是通过手机号查订单
        workSearchMobile.setChecked(true);

        searchEditText.setOnSearchClickListener(new SearchEditText.OnSearchClickListener() {
            @Override
            public void onSearchClick(View child) {
                // This path trims the text, unlike readySearch, so input made only of spaces just
                // empties the list.
                String searchText = searchEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(searchText)) {
                    // The old rows go at once so they don't stay on screen while page 1 loads;
                    // page 1 then makes refDataList replace the list instead of appending to it.
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    // The presenter is called directly because the text has already been checked
                    // here.
                    presenter.startSearch(page);
                } else {
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                // The detail screen finds the order by the "orderId" extra.
                intent.putExtra("orderId", dataList.get(position).id);
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the map icon inside a row is handled; clicks on other child views do
                // nothing.
                switch (view.getId()) {
                    case R.id.map_icon: {
                        HomeData.OrdersBean ordersBean = dataList.get(position);
                        showMap(ordersBean);
                        break;
                    }
                }
            }
        });
    }

    /**
     * The first of two map apps found gets a deep link with the order's latitude, longitude and
     * URL-encoded address; with neither, the web marker page opens. Any exception, including no
     * activity to handle the intent, ends in a toast and a printed stack trace.
     */
    private void showMap(HomeData.OrdersBean orderDetailData) {
        try {
            // An app is taken as installed when the package manager knows it (the manifest's
            // queries let it see the two map apps).
            if (getPackageManager().getLaunchIntentForPackage("com.autonavi.minimap") != null) {
                Intent intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("androidamap://viewMap?sourceApplication=示例应用&poiname=" +
                                URLEncoder.encode(orderDetailData.full_address, "UTF-8") +
                                "&lat=" +
                                orderDetailData.order_lat +
                                "&lon=" +
                                orderDetailData.order_lng +
                                "&dev=0"
                        )
                );
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                context.startActivity(intent);
            } else if (getPackageManager().getLaunchIntentForPackage("com.baidu.BaiduMap") != null) {
                Intent intent = new Intent();
                intent.setData(Uri
                        .parse("baidumap://map/marker?location=" + orderDetailData.order_lat + "," + orderDetailData.order_lng +
                                "&title=目的地&content=" +
                                URLEncoder.encode(orderDetailData.full_address, "UTF-8") + "&traffic=on&coord_type=gcj02&src=示例应用"));
                context.startActivity(intent);
            } else {
                // The web page goes to whatever app handles http view intents, usually a browser.
                Uri mUri = Uri.parse("http://api.map.baidu.com/marker?" +
                        "location=" +
                        orderDetailData.order_lat + "," +
                        orderDetailData.order_lng +
                        "&title=目的地&content=" +
                        URLEncoder.encode(orderDetailData.full_address, "UTF-8") +
                        "&coord_type=gcj02&src=示例应用&output=html");

                Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            ToastUtil.showToast(context, "您的手机未安装地图软件，请下载安装");
            e.printStackTrace();
        }
    }


    @Override
    public void initRefPush() {

    }


    @Override
    public void onFinished(WorkBenchData data) {
        // A failed (null) reply shows nothing; a failed later page is given back, so the next
        // load-more asks for it again.
        if (data == null && page > 1) page--;
        if (data != null) refDataList(data);
    }

    @Override
    public String getSearchContent() {
        // Trimmed, so the presenter never sends leading or trailing spaces.
        return searchEditText.getText().toString().trim();
    }

    @Override
    public int getType() {
        return flag;
    }

    /**
     * Unchecking one box checks the other back, so one type is always selected. A nested
     * setChecked call runs this method again only if it changes a box's state, so the chain stops
     * after one step: checking the order box sets flag 2 and unchecks mobile, and mobile's
     * callback calls setChecked(true) on the order box, which is already checked, so nothing more
     * fires.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.work_search_order: {

                if (isChecked) {
                    flag = 2;
                    workSearchMobile.setChecked(false);
                    searchEditText.setHint("搜索单号");
                    workSearchOrder.setTextColor(getResources().getColor(R.color.main_color));
                } else {
                    workSearchMobile.setChecked(true);
                    // Only the text color changes here; flag is set by the other box's callback.
                    workSearchOrder.setTextColor(getResources().getColor(R.color.text_color_75));
                }

                break;
            }
            case R.id.work_search_mobile: {

                if (isChecked) {
                    flag = 1;
                    workSearchOrder.setChecked(false);
                    searchEditText.setHint("搜索手机号");
                    workSearchMobile.setTextColor(getResources().getColor(R.color.main_color));
                } else {
                    workSearchOrder.setChecked(true);
                    workSearchMobile.setTextColor(getResources().getColor(R.color.text_color_75));
                }
                break;
            }
        }
    }

    @OnClick({R.id.workbench_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.workbench_cancel:
                finish();
                break;
        }
    }

    /**
     * Shared by refresh and load-more. It checks the untrimmed text, and with no text it sends
     * nothing and only shows a toast.
     */
    private void readySearch(int page) {
        String searchText = searchEditText.getText().toString();
        if (!TextUtils.isEmpty(searchText)) {
            presenter.startSearch(page);
        } else {
            showToast("请输入搜索内容");
        }
    }

    /**
     * Shows the list area and hides the search-type panel, then on page 1 takes the reply's list
     * as the new dataList and on later pages appends to it. The empty view shows only when the
     * combined list has no rows: an empty page 3 after 20 rows keeps the 20 rows and keeps the
     * empty view hidden.
     */
    public void refDataList(WorkBenchData data) {

        swipeToLoadLayout.setVisibility(View.VISIBLE);
        workSearchConfigLayout.setVisibility(View.GONE);

        if (data != null) {
            if (page == 1) {
                // The reply's list object itself becomes dataList, so later pages are appended to
                // that object.
                dataList = data.list;
            } else {
                dataList.addAll(data.list);
            }

            if (dataList.size() == 0) {
                linearNull.setVisibility(View.VISIBLE);
            } else {
                linearNull.setVisibility(View.GONE);
            }
            // setNewData gives the adapter the current list, which is needed because page 1 may
            // have replaced the reference.
            adapter.setNewData(dataList);
        }
    }

    /**
     * 点击屏幕其他部分隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press that starts a gesture is checked, so each tap tests the focus once.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {

                hideSoftKeyboard(searchEditText);
            }
        }
        // The event still reaches the views, so the tap also works as a normal touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，
     * 来判断是否隐藏键盘，因为当用户点击EditText时没必要隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // Bounds in window coordinates: an EditText at (40, 100) that is 600 wide and 80 high
            // spans x 40..640 and y 100..180. The checks are strict, so a touch exactly on an edge
            // counts as outside.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                // Focus is dropped as well as the keyboard being hidden, so the field no longer
                // holds focus after a tap elsewhere.
                v.clearFocus();
                return true;
            }
        }
        // 如果焦点不是EditText则忽略这个事件。
        return false;
    }

    /**
     * Callback for OrderListHolder rows. It opens the same detail screen as the adapter's click,
     * but takes the id from the item passed in instead of looking it up by position.
     */
    @Override
    public void itemClick(int position, HomeData.OrdersBean data) {
        Intent intent = new Intent(getApplication(), OrderDetailActivity.class);
        intent.putExtra("orderId", data.id);
        startActivity(intent);
    }
}
