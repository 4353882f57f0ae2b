/*
 * Shows the work-table screen: a paged order list with pull-to-refresh and load-more, a banner
 * carousel, shortcut buttons and title actions. Every load goes through the presenter with a page
 * number as text. The answer comes back in finishData, which replaces or extends orderBeanList,
 * hands it to the adapter and rebuilds the banner. The page field is shared by the refresh,
 * load-more and resume handlers and by finishData, which uses it to drop stale replies and to step
 * back after a failure. Row taps open order details, and map-icon taps open a map app or web page
 * at the order's location.
 */
package com.lorvevel.hemu.merchant.main.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.MainActivity;
import com.lorvevel.hemu.merchant.activity.WebViewActivity;
import com.lorvevel.hemu.merchant.entity.PushTypeData;
import com.lorvevel.hemu.merchant.fragment.BaseMvpFragment;
import com.lorvevel.hemu.merchant.main.home.msg.MsgActivity;
import com.lorvevel.hemu.merchant.main.home.search.WorkBenchSearchActivity;
import com.lorvevel.hemu.merchant.main.order.RecentOrderListActivity;
import com.lorvevel.hemu.merchant.main.order.add.AddOrderActivity;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailActivity;
import com.lorvevel.hemu.merchant.utils.ToastUtil;
import com.lorvevel.hemu.merchant.widget.LoadMoreFooterView;
import com.lorvevel.hemu.merchant.widget.RecyclerViewDivider;
import com.lorvevel.hemu.merchant.widget.RefreshHeaderView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述： 首页
 */


public class HomeFragment extends BaseMvpFragment<HomeFragmentView, HomeFragmentPresenter>
        implements HomeFragmentView, OnBannerListener {

    @BindView(R.id.home_banner)
    Banner banner;//头部轮播广告
    @BindView(R.id.imageview_icon)
    ImageView imageViewIcon;
    @BindView(R.id.textview_content)
    TextView textViewContent;
    @BindView(R.id.imageview_clear)
    ImageView imageviewClear;
    @BindView(R.id.linearlayout_show_msg)
    LinearLayout linearLayoutShowMsg;//系统消息
    @BindView(R.id.home_add_order_layout)
    LinearLayout addOrder;//新增订单
    @BindView(R.id.home_star_order_layout)
    LinearLayout starOrder;//常用模板
    @BindView(R.id.home_recent_order_layout)
    LinearLayout recentOrder;//最近使用
    @BindView(R.id.home_title_search)
    ImageView homeTitleSearch;
    @BindView(R.id.home_title_message)
    ImageView homeTitleMessage;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerView homeRecycler;//订单列表
    @BindView(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.view_empty)
    View emptyView;

    /**
     * Created in initData; finishData and the row listeners call it.
     */
    private HomeAdapter adapter;
    /**
     * Highest page requested so far: 1 after a refresh or resume, raised by one on each load-more.
     */
    private int page = 1;
    /**
     * Set on page 1 and added to on later pages, then passed to MainActivity.
     */
    private int currentBadge;//上次首页未读消息数
    /**
     * Set only when the host is MainActivity; otherwise it stays null and finishData skips the
     * badge update.
     */
    private MainActivity mainActivity;
    /**
     * Rows shown in the list. It is replaced on page 1, extended on later pages, and indexed by
     * row position in the click listeners.
     */
    private List<HomeData.OrdersBean> orderBeanList = new ArrayList<>();

    /**
     * Banner image loader that treats each path as a string and loads it with Glide.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // A path that is not a String would throw ClassCastException; initBanner only sets
            // strings.
            Glide.with(context).load((String) path).into(imageView);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    /**
     * Page 1 replaces the list and later pages append. The badge is always set to 0, because
     * tempCount is never changed. A null data (a failed request) leaves the screen untouched and
     * gives a later page back, so the next load more asks for it again. A reply for a page past
     * the current one, left behind by a refresh or resume, is dropped.
     */
    @Override
    public void finishData(HomeData data, String asked) {
        // asked is the page text built in this class, such as "3"; a non-numeric value would throw
        // NumberFormatException.
        int at = Integer.parseInt(asked);
        // Example: after two load-mores page is 3. A successful reply for "2" passes (2 ≤ 3) and
        // is appended. Once a refresh has reset page to 1, the same reply fails the check and is
        // ignored.
        if (data != null && at <= page) {
            int tempCount = 0;
            if (at == 1) {
                // Takes the reply's list itself, so data.orders must not be null or the size check
                // below throws.
                orderBeanList = data.orders;
                currentBadge = tempCount;
            } else {
                // With page 1 giving 10 rows and page 2 giving 10 more, the list then holds 20.
                orderBeanList.addAll(data.orders);
                currentBadge += tempCount;
            }

            // Checked after both replace and append, so an empty first page shows the empty view
            // and any rows hide it.
            if (orderBeanList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            if (mainActivity != null) {
                mainActivity.setHomeBadge(currentBadge);
            }
            // Handing over the list on every reply keeps the adapter's rows in step with
            // orderBeanList, which the click listeners index by position.
            adapter.setNewData(orderBeanList);
            // Each successful page rebuilds the banner from that reply's entries.
            initBanner(data.banner);
        } else if (data == null && at > 1 && at <= page) {
            // Example: load-more raised page to 3 and the "3" request failed, so page goes back to
            // 2 and the next load-more asks for 3 again. A failed page 1 leaves page at 1.
            page = at - 1;
        }
    }

    /**
     * Called on every successful load, including later pages, so the banner is reconfigured and
     * restarted each time. An empty or null list hides it and a later list shows it again.
     */
    private void initBanner(final List<HomeData.BannerBean> bannerList) {
        if (bannerList == null || bannerList.size() == 0) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            // Paths are collected in list order, so carousel index i shows bannerList entry i.
            List<String> list_path = new ArrayList<>();
            List<String> list_title = new ArrayList<>();
            for (HomeData.BannerBean bannerBean : bannerList) {
                list_path.add(bannerBean.image);
                list_title.add(bannerBean.title);
            }
            // The loader, images, animation, delay and click listener are all set before start()
            // begins the cycle.
            banner.setImageLoader(new MyLoader());
            banner.setImages(list_path);
            banner.setBannerAnimation(Transformer.Default);
            // 3000 ms between slides.
            banner.setDelayTime(3000);
            banner.setIndicatorGravity(6)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // position indexes the bannerList captured by this call, which has the
                            // same order as the images; title and url go to WebViewActivity under
                            // those keys.
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("title", bannerList.get(position).title);
                            intent.putExtra("url", bannerList.get(position).url);
                            startActivity(intent);
                        }
                    }).start();
        }
    }


    public void showSystemNotice(PushTypeData data) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach the fragment for its
        // whole life, even while its view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public HomeFragmentPresenter initPresenter() {
        // The presenter gets the host activity, which its model uses as the Context for requests.
        return new HomeFragmentPresenter(getActivity(), this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so adding the view to the container is left to the caller.
        return inflater.inflate(R.layout.frag_home, container, false);
    }

    @Override
    protected void setListener() {
        // Shortcut buttons start activities through the fragment's context field.
        addOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AddOrderActivity.class);
                context.startActivity(intent);
            }
        });
        starOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, RecentOrderListActivity.class);
                context.startActivity(intent);
            }
        });
        recentOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }


    @Override
    protected void initData() {
        // The first page is requested up front; the list setup below does not read the reply.
        presenter.getOrderList("1");
        homeRecycler.setLayoutManager(new LinearLayoutManager(context));
        // The divider is added only while isFirstCreate is true; initData clears the flag further
        // down, so later runs add no second divider.
        if (isFirstCreate) {
            homeRecycler.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.color_F4F4F4)));
        }
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);
        // The adapter starts with whatever orderBeanList holds, which is empty on the first run.
        adapter = new HomeAdapter(orderBeanList);
        homeRecycler.setAdapter(adapter);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is re-enabled and the spinner stopped at once, without waiting for the
                // reply; page goes back to 1 so the reply replaces the list.
                swipeToLoadLayout.setLoadMoreEnabled(true);
                swipeToLoadLayout.setRefreshing(false);
                page = 1;
                presenter.getOrderList("" + page);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is advanced before the request; finishData takes it back on failure.
                page++;
                presenter.getOrderList("" + page);
                // The footer is closed right away; the reply arrives later through finishData.
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
        isFirstCreate = false;
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                // position maps straight into orderBeanList, the list last passed to setNewData;
                // the order id is sent under "orderId".
                intent.putExtra("orderId", orderBeanList.get(position).id);
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // HomeAdapter registers only the map icon as a child click, so other child views
                // never reach here.
                if (view.getId() == R.id.map_icon) {
                    HomeData.OrdersBean ordersBean = orderBeanList.get(position);
                    showMap(ordersBean);
                }
            }
        });
    }


    // 依次尝试高德地图、百度地图，都未安装时打开百度网页地图
    private void showMap(HomeData.OrdersBean orderDetailData) {
        try {
            // Installation is judged by the package manager knowing the app (the manifest's queries
            // let it see the two map apps); any failure in starting the intent falls into the
            // catch.
            if (context.getPackageManager().getLaunchIntentForPackage("com.autonavi.minimap") != null) {
                // The address is URL-encoded as UTF-8 so it stays one query value; latitude and
                // longitude are inserted as received.
                Intent aintent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("androidamap://viewMap?sourceApplication=示例应用&poiname="
                                + URLEncoder.encode(orderDetailData.full_address, "UTF-8")
                                + "&lat=" + orderDetailData.order_lat
                                + "&lon=" + orderDetailData.order_lng + "&dev=0"));
                aintent.addCategory(Intent.CATEGORY_DEFAULT);
                context.startActivity(aintent);
            } else if (context.getPackageManager().getLaunchIntentForPackage("com.baidu.BaiduMap") != null) {

                Intent bintent = new Intent();
                // Coordinates are labelled as gcj02. The address is encoded, so characters such as
                // & or # in it stay part of the content value.
                bintent.setData(Uri.parse("baidumap://map/marker?location="
                        + orderDetailData.order_lat + ","
                        + orderDetailData.order_lng
                        + "&title=目的地&content=" + URLEncoder.encode(orderDetailData.full_address, "UTF-8") + "&traffic=on" + "&coord_type=gcj02" + "&src=示例应用"));
                context.startActivity(bintent);
            } else {
                // With neither app found, a web marker page is opened; if nothing can handle the
                // link, startActivity throws and the catch shows the toast.
                Uri webpage = Uri.parse("http://api.map.baidu.com/marker?location="
                        + orderDetailData.order_lat + ","
                        + orderDetailData.order_lng
                        + "&title=目的地&content=" + URLEncoder.encode(orderDetailData.full_address, "UTF-8") + "&coord_type=gcj02" + "&src=示例应用&output=html");
                Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                context.startActivity(webIntent);
            }
        } catch (Exception e) {
            // The same message appears for any exception, including URLEncoder.encode throwing on
            // a null address.
            ToastUtil.showToast(context, "您的手机未安装地图软件，请下载安装");
            e.printStackTrace();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PushTypeData event) {

    }

    @Override
    public void OnBannerClick(int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts again at page 1, so a list extended by load-more is cut back to the
        // first page when the reply arrives, and an older page reply still in flight is dropped by
        // finishData.
        page = 1;
        presenter.getOrderList("" + page);
    }


    /**
     * ButterKnife routes clicks on these four views here, apart from the listeners set in
     * setListener.
     */
    @OnClick({R.id.home_title_message, R.id.home_title_search, R.id.linearlayout_show_msg, R.id.imageview_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_title_message://进入消息列表
                Intent intent = new Intent(getActivity(), MsgActivity.class);
                startActivity(intent);
                break;
            case R.id.home_title_search://进入搜索
                Intent searchIntent = new Intent(getActivity(), WorkBenchSearchActivity.class);
                startActivity(searchIntent);
                break;
            case R.id.linearlayout_show_msg:
                // Opens the same message screen as the title icon, but with flag "notice".
                Intent i = new Intent(getActivity(), MsgActivity.class
                );
                i.putExtra("flag", "notice");
                startActivity(i);

                break;
            case R.id.imageview_clear:
                // Only hides the bar in this view; nothing is stored.
                linearLayoutShowMsg.setVisibility(View.GONE);
                break;
        }
    }
}
