/*
 * Shows one work order: it loads the order through the presenter, fills the detail views and shows
 * or hides sections by order state. The merchant can star the order locally, call the customer or
 * worker, open a map, view completion photos or go to payment. The order id comes from the
 * launching intent or a later new intent, and getOrderId exposes it to the presenter, which hands
 * the loaded order back through finishData. finishData keeps that order in orderDetailData, which
 * the star toggle, map, call and payment handlers read afterwards. Reloads come from
 * swipe-to-refresh, a delete result, a RefreshDetailEvent or one returning activity result, and a
 * FinishEvent closes the screen.
 */
package com.lorvevel.hemu.merchant.main.order.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseMvpActivity;
import com.lorvevel.hemu.merchant.application.GApplication;
import com.lorvevel.hemu.merchant.constant.PermissionConstant;
import com.lorvevel.hemu.merchant.activity.PayQRCodeActivity;
import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.entity.RefreshDetailEvent;
import com.lorvevel.hemu.merchant.main.order.RecentOrderDao;
import com.lorvevel.hemu.merchant.main.order.add.ConfirmAddOrderActivity;
import com.lorvevel.hemu.merchant.main.order.add.FinishEvent;
import com.lorvevel.hemu.merchant.main.order.allot.AllotOrderActivity;
import com.lorvevel.hemu.merchant.main.order.allot.SiteData;
import com.lorvevel.hemu.merchant.main.order.appoint.AppointOrderActivity;
import com.lorvevel.hemu.merchant.main.order.fee.CheckFeeActivity;
import com.lorvevel.hemu.merchant.main.order.fee.OtherFeeActivity;
import com.lorvevel.hemu.merchant.main.order.handle.HandleOrderActivity;
import com.lorvevel.hemu.merchant.main.order.install.InstallMethodActivity;
import com.lorvevel.hemu.merchant.main.order.item.CheckItemActivity;
import com.lorvevel.hemu.merchant.main.order.item.ServiceItemActivity;
import com.lorvevel.hemu.merchant.main.order.message.MessageListActivity;
import com.lorvevel.hemu.merchant.main.order.parts.CheckPartActivity;
import com.lorvevel.hemu.merchant.main.order.parts.PartListActivity;
import com.lorvevel.hemu.merchant.main.order.parts.receive.CheckPartReceiveActivity;
import com.lorvevel.hemu.merchant.main.order.track.WorkOrderTrackActivity;
import com.lorvevel.hemu.merchant.main.picview.bean.ImageItem;
import com.lorvevel.hemu.merchant.main.picview.ui.ImagePreviewDelActivity;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.utils.ToastUtil;
import com.lorvevel.hemu.merchant.widget.GTitleBar;
import com.lorvevel.hemu.merchant.widget.OrderDetailMenuPop;
import com.lorvevel.hemu.merchant.widget.RecyclerViewDivider;
import com.lorvevel.hemu.merchant.widget.dialog.BaseListDialog;
import com.lorvevel.hemu.merchant.widget.dialog.SelectTimeDialogFragment;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工单详情
 */
public class OrderDetailActivity extends BaseMvpActivity<OrderDetailView, OrderDetailPresenter> implements OrderDetailView, OrderDetailMenuPop.OrderDetailMenuPopOnClick {
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.detail_order_no)
    TextView detailOrderNo;
    @BindView(R.id.detail_order_state)
    TextView detailOrderState;
    @BindView(R.id.detail_client_name)
    TextView detailClientName;
    @BindView(R.id.detail_client_name_value)
    TextView detailClientNameValue;
    @BindView(R.id.detail_client_mobile)
    TextView detailClientMobile;
    @BindView(R.id.detail_address)
    TextView detailAddress;
    @BindView(R.id.detail_address_value)
    TextView detailAddressValue;
    @BindView(R.id.detail_map)
    ImageView detailMap;
    @BindView(R.id.detail_service_content)
    TextView detailServiceContent;
    @BindView(R.id.detail_service_content_value)
    TextView detailServiceContentValue;
    @BindView(R.id.detail_product)
    TextView detailProduct;
    @BindView(R.id.detail_product_value)
    TextView detailProductValue;
    @BindView(R.id.detail_buy_time)
    TextView detailBuyTime;
    @BindView(R.id.detail_buy_time_value)
    TextView detailBuyTimeValue;
    @BindView(R.id.detail_state)
    TextView detailState;
    @BindView(R.id.detail_state_value)
    TextView detailStateValue;
    @BindView(R.id.worker_name)
    TextView workerName;
    @BindView(R.id.worker_tel)
    ImageView workerTel;
    @BindView(R.id.worker_time_name)
    TextView workerTime;
    @BindView(R.id.worker_time_value)
    TextView workerTimeValue;
    @BindView(R.id.worker_upload_recycler)
    RecyclerView workerUploadRecycler;
    @BindView(R.id.comments)
    TextView comments;
    @BindView(R.id.comments_rating)
    LinearLayout commentsRating;
    @BindView(R.id.add_deal_info_name)
    TextView workerDealInfo;
    @BindView(R.id.detail_bottom_btn)
    Button detailBottomBtn;
    @BindView(R.id.detail_photos_layout)
    RelativeLayout detailPhotosLayout;
    @BindView(R.id.detail_comments_layout)
    RelativeLayout detailCommentsLayout;
    @BindView(R.id.detail_book)
    TextView detailBook;
    @BindView(R.id.detail_book_choose)
    TextView detailBookChoose;
    @BindView(R.id.detail_book_layout)
    RelativeLayout detailBookLayout;
    @BindView(R.id.detail_deal_info_layout)
    RelativeLayout detailDealInfoLayout;
    @BindView(R.id.detail_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.detail_time_layout)
    RelativeLayout detailTimeLayout;
    @BindView(R.id.detail_book_value)
    TextView detailBookValue;
    @BindView(R.id.detail_worker_layout)
    RelativeLayout detailWorkerLayout;
    @BindView(R.id.worker_view)
    View workerView;
    @BindView(R.id.detail_service_info_value)
    TextView detailServiceInfoValue;

    private static final int REQUEST_CANCEL_ORDER = 0x301;
    String msg_id;
    /**
     * Created in setListener, and both finishData and the star toggle query it, so it must exist
     * before the first load result arrives.
     */
    RecentOrderDao orderDao;
    /**
     * Request code passed when the photo preview is started from a completed order.
     */
    public static final int REQUEST_CODE_PREVIEW = 1041;
    /**
     * Replaced by the "orderId" extra; getStringExtra gives null when that extra is missing, so
     * the empty default does not survive a launch without it.
     */
    String orderId = "";
    /**
     * Mirrors whether the DAO holds a row for the current order. finishData recomputes it on every
     * load, and the title-bar right button flips it.
     */
    private boolean isStar = false;

    @Override
    public OrderDetailPresenter initPresenter() {
        return new OrderDetailPresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_order_detail);
    }

    /**
     * When a running instance receives a new intent, switch to the new order id and reload. The
     * presenter check skips the reload if no presenter exists yet.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
            if (presenter != null) {
                presenter.getOrderDetail();
            }
        }
    }

    @Override
    public void setListener() {
        // Built before the first load request so that finishData can query starred rows when the
        // result comes back.
        orderDao = new RecentOrderDao(context);
        orderId = getIntent().getStringExtra("orderId");
        msg_id = getIntent().getStringExtra("msg_id");
        // The first load passes msg_id, while every later reload uses the no-argument overload.
        presenter.getOrderDetail(msg_id);

        titleBar.setRightText("星标");

        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu reads orderDetailData, so it expects an order to have loaded already.
                OrderDetailMenuPop.showPopupWindowView(context, titleBar, OrderDetailActivity.this, orderDetailData);
            }
        });
        detailDealInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailDealInfoActivity.class);
                intent.putExtra("content", orderDetailData.oper_desc);
                intent.putExtra("state", orderDetailData.state);
                startActivity(intent);
            }
        });

        // finishData turns the spinner off again when the reloaded data arrives.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getOrderDetail();
            }
        });

    }


    private DetailImgAdapter imgAdapter;
    private List<OrderDetailData.ImagesBean> imageList = new ArrayList<>();

    @Override
    public void initLogic() {
        // Four-column photo grid. Nested scrolling is off so that the grid moves with the
        // enclosing scroll view instead of scrolling on its own.
        workerUploadRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        workerUploadRecycler.setNestedScrollingEnabled(false);
        workerUploadRecycler.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.color_F4F4F4)));
        // The adapter keeps this same imageList instance. finishData therefore clears and refills
        // it in place and then notifies the adapter, rather than assigning a new list.
        imgAdapter = new DetailImgAdapter(this, imageList);
        workerUploadRecycler.setAdapter(imgAdapter);
    }

    @Override
    public void initRefPush() {
    }

    /**
     * Null until the first finishData call. The click handlers that read it assume an order has
     * been loaded.
     */
    private OrderDetailData orderDetailData;

    @Override
    public void finishData(OrderDetailData data) {
        // Stops the pull-to-refresh spinner no matter which trigger started the load.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        //判断是否已经标记为星标
        List<OrderDetailData> dataList = orderDao.queryForEq("orderId", data.id);
        // The star state is taken again from the local DAO on each load, so it stays right after
        // switching orders through onNewIntent.
        if (dataList != null && dataList.size() > 0) {
            titleBar.setRightText("取消星标");
            isStar = true;
        } else {
            titleBar.setRightText("星标");
            isStar = false;
        }
        orderDetailData = data;
        detailOrderNo.setText("工单号：" + data.order_no);
        detailOrderState.setText(data.state_txt);
        //待指派  待接单  待预约  服务中 已完成 已取消
        detailClientNameValue.setText(data.customer_name);
        detailClientMobile.setText(data.customer_mobile);
        detailAddressValue.setText(data.full_address);
        detailServiceContentValue.setText(data.project_name);
        detailServiceInfoValue.setText(data.order_desc);
        // Category in brackets, then the standard name. For example, cat_name "A" and
        // standard_name "B" show as "[A]B".
        detailProductValue.setText("[" + data.cat_name + "]" + data.standard_name);
        detailStateValue.setText(data.order_type_txt);
        detailBuyTimeValue.setText(data.buy_time);
        // These sections are hidden at the start of every load so that nothing from an earlier
        // state stays visible. Each case below shows only what it needs again; the time row,
        // which only 待预约 hides inside the worker section, is shown again with it.
        detailBookLayout.setVisibility(View.GONE);
        workerView.setVisibility(View.GONE);
        detailTimeLayout.setVisibility(View.VISIBLE);
        detailDealInfoLayout.setVisibility(View.GONE);
        detailBookValue.setText(data.booked_at);
        // The actions this state and the user's permissions allow; the pay case below overrides it.
        detailBottomBtn.setText("工单操作");
        detailBottomBtn.setVisibility(orderActions(data).isEmpty() ? View.GONE : View.VISIBLE);
        // A state code not listed here falls to default, which leaves only the common fields
        // filled in above.
        switch (data.state) {
            case 99://已取消
                detailOrderState.setBackgroundResource(R.drawable.order_state_cancel);

                break;
            case 0://待指派
                // Only order_type 0 gets the pay label. The bottom-button click handler checks for
                // that exact text before starting payment.
                if (data.order_type == 0) {//新单，去支付
                    detailBottomBtn.setText("去支付");
                    detailBottomBtn.setVisibility(View.VISIBLE);
                } else {//商户无需支付，可取消
                    detailBottomBtn.setText("取消工单");
                    detailBottomBtn.setVisibility(View.VISIBLE);
                }
                detailOrderState.setBackgroundResource(R.drawable.order_state_daizhipai);

                break;
            case 10://待接单
                detailOrderState.setBackgroundResource(R.drawable.order_state_daiyuyue);

                break;
            case 20://待预约
                workerView.setVisibility(View.VISIBLE);
                workerName.setText("师傅：" + data.worker_name);
                workerUploadRecycler.setVisibility(View.GONE);
                detailCommentsLayout.setVisibility(View.GONE);
                detailPhotosLayout.setVisibility(View.GONE);
                detailTimeLayout.setVisibility(View.GONE);
                detailBookLayout.setVisibility(View.VISIBLE);
                detailOrderState.setBackgroundResource(R.drawable.order_state_daiyuyue);
                break;
            case 30://待服务
                workerView.setVisibility(View.VISIBLE);
                workerName.setText("师傅：" + data.worker_name);
                workerTime.setText("预约时间");
                workerTimeValue.setText(data.booked_at);
                workerUploadRecycler.setVisibility(View.GONE);
                detailCommentsLayout.setVisibility(View.GONE);
                detailPhotosLayout.setVisibility(View.GONE);
                detailBookLayout.setVisibility(View.VISIBLE);
                detailOrderState.setBackgroundResource(R.drawable.order_state_daizhipai);
                break;
            case 40://服务中
                workerView.setVisibility(View.VISIBLE);
                workerName.setText("师傅：" + data.worker_name);
                workerTime.setText("预约时间");
                workerTimeValue.setText(data.booked_at);
                workerUploadRecycler.setVisibility(View.GONE);
                detailCommentsLayout.setVisibility(View.GONE);
                detailPhotosLayout.setVisibility(View.GONE);
                detailOrderState.setBackgroundResource(R.drawable.order_state_fuwuzhong);

                break;
            case 60://已完成
                workerView.setVisibility(View.VISIBLE);
                workerName.setText("师傅：" + data.worker_name);
                workerTime.setText("完成时间");
                workerTimeValue.setText(data.confirm_at);
                // The photo section is shown only when the list is non-null and non-empty.
                // Otherwise both the grid and its header are hidden.
                if (data.images != null && data.images.size() > 0) {
                    workerUploadRecycler.setVisibility(View.VISIBLE);
                    detailPhotosLayout.setVisibility(View.VISIBLE);
                    imageList.clear();
                    imageList.addAll(data.images);
                    imgAdapter.notifyDataSetChanged();
                    // Builds a parallel list of ImageItem paths from relation_path for the preview
                    // screen. The listener captures this final list, and each load replaces the
                    // listener, so taps always use the latest photos.
                    final ArrayList<ImageItem> imageItemArrayList = new ArrayList<>();
                    for (OrderDetailData.ImagesBean image : data.images) {
                        ImageItem item = new ImageItem();
                        item.path = image.relation_path;
                        imageItemArrayList.add(item);
                    }


                    imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            //进入图片浏览
                            Intent intentPreview = new Intent(context, ImagePreviewDelActivity.class);
                            intentPreview.putExtra(ImagePreviewDelActivity.EXTRA_IMAGE_ITEMS, imageItemArrayList);
                            intentPreview.putExtra(ImagePreviewDelActivity.EXTRA_SELECTED_IMAGE_POSITION, position);
                            intentPreview.putExtra(ImagePreviewDelActivity.EXTRA_FROM_ITEMS, true);
                            intentPreview.putExtra(ImagePreviewDelActivity.EXTRA_DEL_IMAGE, false);
                            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                        }
                    });

                } else {//没有图片
                    workerUploadRecycler.setVisibility(View.GONE);
                    detailPhotosLayout.setVisibility(View.GONE);
                }
                // removeAllViews runs first so that repeated loads do not stack stars. One star
                // icon is then added per point of stars: stars = 3 adds three icons, and 0 or less
                // adds none.
                if (data.comments != null) {//有评论
                    commentsRating.removeAllViews();
                    detailCommentsLayout.setVisibility(View.VISIBLE);
                    //按评分星数添加星星图标
                    for (int i = 0; i < data.comments.stars; i++) {
                        ImageView imageView = new ImageView(this);
                        imageView.setImageResource(R.drawable.star_selected);
                        commentsRating.addView(imageView);
                    }
                } else {//没有评论
                    detailCommentsLayout.setVisibility(View.GONE);
                }
                detailOrderState.setBackgroundResource(R.drawable.order_state_acccepted);
                // The handling-info row appears only for completed orders. The reset near the top
                // hides it for every other state.
                detailDealInfoLayout.setVisibility(View.VISIBLE);
                workerDealInfo.setText(data.oper_desc);
                detailBottomBtn.setText("收款");
                detailBottomBtn.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void finishDataDelete(IsOk isOk) {
        // After a delete result, the detail is fetched again so the screen shows the server's
        // current state.
        presenter.getOrderDetail();
    }

    @Override
    public void finishDataStar(IsOk isOk) {

    }

    /**
     * Menu keys from OrderDetailMenuPop: 4 track, 5 technical support, 6 call the worker, 7 star,
     * 8 remove the star (the local star list and the server both), 11 messages.
     */
    @Override
    public void returnMenuClick(int key) {
        switch (key) {
            case 4:
                onViewClicked(findViewById(R.id.detail_order_no_layout));
                break;
            case 5:
                callPhone(GApplication.getInstance().getSysInfo() == null ? null : GApplication.getInstance().getSysInfo().technicals_mobile);
                break;
            case 6:
                callPhone(orderDetailData.worker_mobile);
                break;
            case 7:
                // The whole OrderDetailData object is stored as the row. The button label and
                // toast are changed locally without a reload.
                if (!isStar) {
                    isStar = true;
                    orderDao.add(orderDetailData);
                    titleBar.setRightText("取消星标");
                }
                showToast("已标记为星");
                presenter.starOrder();
                break;
            case 8:
                // Unstarring deletes every row whose orderId column matches, so duplicate rows
                // from earlier adds are all removed.
                List<OrderDetailData> dataList = orderDao.queryForEq("orderId", orderDetailData.id);
                for (OrderDetailData detailData : dataList) {
                    orderDao.delete(detailData);
                }
                isStar = false;
                titleBar.setRightText("星标");
                showToast("已取消星标");
                presenter.delStarOrder();
                break;
            case 11:
                Intent intent = new Intent(context, MessageListActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public String getOrderId() {
        // Returns the id taken from the latest intent, which can be null when the launching intent
        // had no "orderId" extra.
        return orderId;
    }

    @Override
    public String getWorkerId() {
        return null;
    }

    @Override
    public String getBookTime() {
        return selectDate;
    }

    @OnClick({R.id.detail_order_no_layout, R.id.detail_bottom_btn, R.id.worker_tel,
            R.id.detail_map, R.id.detail_client_name, R.id.detail_book_layout,
            R.id.detail_client_mobile})
    public void onViewClicked(View view) {
        // All ids listed in @OnClick come through here and are told apart by view id.
        switch (view.getId()) {
            case R.id.detail_order_no_layout://跳转到工单跟踪
                Intent intent = new Intent(OrderDetailActivity.this, WorkOrderTrackActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
            case R.id.detail_bottom_btn://去支付
                // The button's current text acts as the mode flag, so payment starts only while
                // finishData has set the pay label.
                String bottomText = detailBottomBtn.getText().toString();
                if ("去支付".equals(bottomText)) {
                    toPayOrder();
                } else if ("工单操作".equals(bottomText)) {
                    showOrderActions();
                } else if ("取消工单".equals(bottomText)) {
                    Intent intentCancel = new Intent(context, CancelOrderActivity.class);
                    intentCancel.putExtra("orderId", orderId);
                    startActivityForResult(intentCancel, REQUEST_CANCEL_ORDER);
                } else if ("收款".equals(bottomText)) {
                    Intent intentPay = new Intent(context, PayQRCodeActivity.class);
                    intentPay.putExtra("orderId", orderId);
                    startActivityForResult(intentPay, 0x32);
                }
                break;
            case R.id.detail_book_layout://预约时间
                SelectTimeDialogFragment.showDialog(this, null, new SelectTimeDialogFragment.OnButtonClickListener() {
                    @Override
                    public void onConfirmDialogButtonClick(String selectyear, String selectmonth, String selectday, String selectTime, String selectTimeFm) {
                        selectDate = selectyear + "-" + selectmonth + "-" + selectday + " " + selectTimeFm;
                        presenter.bookOrder();
                    }
                });
                break;
            case R.id.detail_client_mobile:
                // Dials whatever number is shown on screen. ACTION_DIAL only opens the dialer with
                // the number filled in and does not place the call.
                String mobile = detailClientMobile.getText().toString().trim();
                Intent intentMobile = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mobile);
                intentMobile.setData(data);
                startActivity(intentMobile);
                break;
            case R.id.detail_map:
                try {
                    // Looks for an installed map app through the package manager, tries the two
                    // apps in this order, and otherwise opens a web map in the browser. Each option
                    // builds its URI from the encoded full_address and the order's latitude and
                    // longitude.
                    if (context.getPackageManager().getLaunchIntentForPackage("com.autonavi.minimap") != null) {
                        Intent aintent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://viewMap?sourceApplication=示例服务&poiname=" + URLEncoder.encode(orderDetailData.full_address, "UTF-8") + "&lat=" + orderDetailData.order_lat + "&lon=" + orderDetailData.order_lng + "&dev=0"));
                        aintent.addCategory(Intent.CATEGORY_DEFAULT);
                        context.startActivity(aintent);
                    } else if (context.getPackageManager().getLaunchIntentForPackage("com.baidu.BaiduMap") != null) {
                        Intent bintent = new Intent();
                        bintent.setData(Uri.parse("baidumap://map/marker?location=" + orderDetailData.order_lat + "," + orderDetailData.order_lng + "&title=目的地&content=" + URLEncoder.encode(orderDetailData.full_address, "UTF-8") + "&traffic=on&coord_type=gcj02&src=示例服务"));
                        context.startActivity(bintent);
                    } else {
                        Uri webpage = Uri.parse("http://api.map.baidu.com/marker?location=" + orderDetailData.order_lat + "," + orderDetailData.order_lng + "&title=目的地&content=" + URLEncoder.encode(orderDetailData.full_address, "UTF-8") + "&coord_type=gcj02&src=示例服务&output=html");
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                        context.startActivity(webIntent);
                    }

                } catch (Exception e) {
                    ToastUtil.showToast(context, "您的手机未安装地图软件，请下载安装");
                    e.printStackTrace();
                }
                break;
            case R.id.worker_tel:
                //师傅电话呼叫
                String workerMobile = orderDetailData.worker_mobile;
                callPhone(workerMobile);
                break;
            default:
                break;
        }
    }

    /**
     * Copies a subset of the loaded order's fields into a new OrderInfoData and passes it under
     * the key "orderData". Because it is an intent extra, the object must be Serializable or
     * Parcelable.
     */
    private void toPayOrder() {
        Intent intent = new Intent(getApplication(), ConfirmAddOrderActivity.class);
        OrderInfoData infoData = new OrderInfoData();
        infoData.customer_name = orderDetailData.customer_name;
        infoData.project_name = orderDetailData.project_name;
        infoData.buy_time = orderDetailData.buy_time;
        infoData.order_type_txt = orderDetailData.order_type_txt;
        infoData.order_desc = orderDetailData.order_desc;
        infoData.full_address = orderDetailData.full_address;
        infoData.created_fee = orderDetailData.created_fee;
        infoData.id = orderDetailData.id;
        infoData.standard_name = orderDetailData.standard_name;
        infoData.cat_name = orderDetailData.cat_name;
        intent.putExtra("orderData", infoData);
        startActivity(intent);

    }

    /**
     * Any FinishEvent posted on the bus closes this screen. Its fields are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent finishEvent) {
        finish();
    }


    private void callPhone(String number) {
        // TextUtils.isEmpty is true for both null and "", so either case shows the toast instead
        // of opening the dialer.
        if (TextUtils.isEmpty(number)) {
            showToast("暂时无法拨通");
        } else {
            Intent intentMobile = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + number);
            intentMobile.setData(data);
            startActivity(intentMobile);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The payment (-100 on 0x32) and cancel results reload the detail. Other results,
        // including those from REQUEST_CODE_PREVIEW, are ignored.
        if (resultCode == -100) {
            if (requestCode == 0x32) {
                presenter.getOrderDetail();
            }
        }
        if (requestCode == REQUEST_CANCEL_ORDER && resultCode == RESULT_OK) {
            presenter.getOrderDetail();
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_ACTION + 1) {
            // AllotOrderActivity: flag -1 a site ("siteBean"), flag 1 third parties ("content" = "id,no;").
            int flag = data.getIntExtra("flag", 0);
            HttpData.getInstance().dispatchOrder(orderId, Collections.singletonMap(flag == -1 ? "site_id" : "content",
                    flag == -1 ? ((SiteData.SiteBean) data.getSerializableExtra("siteBean")).id : data.getStringExtra("content")),
                    reloadObserver(), flag);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_ACTION + 2) {
            SiteData.SiteBean worker = (SiteData.SiteBean) data.getSerializableExtra("workerData");
            HttpData.getInstance().assignOrder(orderId, Collections.singletonMap("worker_id", worker.id), reloadObserver());
        }
    }

    /** Order actions started from the bottom button, each with the permission key it needs (null: none). */
    private static final String[] ACTIONS = {"处理工单", "派单", "指派师傅", "申请费用", "服务项目", "申请配件", "安装维修方法"};
    private static final String[] ACTION_KEYS = {PermissionConstant.handle_order, PermissionConstant.dispatch_order,
            PermissionConstant.assign_order, PermissionConstant.check_fee, PermissionConstant.check_fee,
            PermissionConstant.check_part, null};
    private static final Class<?>[] ACTION_SCREENS = {HandleOrderActivity.class, AllotOrderActivity.class,
            AppointOrderActivity.class, OtherFeeActivity.class, ServiceItemActivity.class, PartListActivity.class,
            InstallMethodActivity.class};
    private static final int REQUEST_ACTION = 0x400;

    /** What the order allows now, each label with the screen it starts; reviews for what waits on one. */
    private Map<String, Intent> orderActions(OrderDetailData data) {
        int state = data.state;
        boolean product = !TextUtils.isEmpty(data.product_id);
        boolean[] allowed = {state == 10, state >= 10 && state < 40, state >= 10 && state < 40 && !TextUtils.isEmpty(data.site_id),
                state >= 10 && state < 60, state >= 10 && state < 60, state >= 10 && state < 60 && product, product};
        List<String> permissions = GApplication.getInstance().getUserPermissions();
        Map<String, Intent> actions = new LinkedHashMap<>();
        for (int i = 0; i < ACTIONS.length; i++) {
            if (allowed[i] && (ACTION_KEYS[i] == null || permissions.contains(ACTION_KEYS[i]))) {
                actions.put(ACTIONS[i], new Intent(context, ACTION_SCREENS[i]).putExtra("orderId", orderId)
                        .putExtra("site_id", data.site_id).putExtra("productId", data.product_id));
            }
        }
        if (permissions.contains(PermissionConstant.check_fee)) {
            addReviews(actions, "审核费用：", data.fees, CheckFeeActivity.class, "feeId");
            addReviews(actions, "审核服务项目：", data.items, CheckItemActivity.class, "itemId");
        }
        if (permissions.contains(PermissionConstant.check_part)) {
            addReviews(actions, "审核配件：", data.parts, CheckPartActivity.class, "partId");
        }
        // A shipped part whose old part goes back to an address: its return shipment.
        for (OrderDetailData.WorkBean part : data.parts == null ? Collections.<OrderDetailData.WorkBean>emptyList() : data.parts) {
            if ((part.state == 1 || part.state == 2) && !TextUtils.isEmpty(part.part_back_adr)
                    && permissions.contains(PermissionConstant.part_reclaim)) {
                actions.put("返件：" + part.name, new Intent(context, CheckPartReceiveActivity.class)
                        .putExtra("partId", part.id).putExtra("address", part.part_back_adr));
            }
        }
        return actions;
    }

    /** Each entry of the list that waits for review (state 0) opens the review screen with its id. */
    private void addReviews(Map<String, Intent> actions, String label, List<OrderDetailData.WorkBean> list,
                            Class<?> screen, String idKey) {
        for (OrderDetailData.WorkBean bean : list == null ? Collections.<OrderDetailData.WorkBean>emptyList() : list) {
            if (bean.state == 0) {
                actions.put(label + bean.name, new Intent(context, screen).putExtra(idKey, bean.id));
            }
        }
    }

    private void showOrderActions() {
        final Map<String, Intent> actions = orderActions(orderDetailData);
        BaseListDialog dialog = new BaseListDialog();
        dialog.setDataList(new ArrayList<>(actions.keySet()));
        dialog.show(getSupportFragmentManager(), "di");
        dialog.setSelectListener(new BaseListDialog.OnListSelectListener() {
            @Override
            public void onSelect(String str, int type) {
                // Dispatch and assignment answer with a result (REQUEST_ACTION + 1, + 2); the others post RefreshDetailEvent.
                startActivityForResult(actions.get(str), REQUEST_ACTION + Arrays.asList(ACTIONS).indexOf(str));
            }
        });
    }

    private BaseObserver<IsOk> reloadObserver() {
        return new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk data) {
                showToast("操作成功");
                presenter.getOrderDetail();
            }
        };
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers after super.onCreate so that both @Subscribe methods receive events. This must
        // stay paired with the unregister in onDestroy so the bus does not keep a destroyed
        // activity.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters to match the registration in onCreate. After this, no more events reach this
        // instance.
        EventBus.getDefault().unregister(this);
    }

    private String selectDate;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetDetailEvent(RefreshDetailEvent event) {
        // Reloads on every RefreshDetailEvent without reading the event, so an event about any
        // order refreshes whichever order this screen is showing.
        presenter.getOrderDetail();
    }
}
