/*
 * Shows a read-only summary of an order passed in as the "orderData" extra and lets the user
 * confirm it or open its address on a map. Confirming goes through the presenter, which asks this
 * activity for the order id and reports back through finishData or finishFailure. On success it
 * posts a FinishEvent and jumps to MainActivity, and on failure code 9001 it points the user to
 * recharging. Back, from the title bar or the key, returns RESULT_OK with the original intent.
 */
package com.lorvevel.hemu.merchant.main.order.add;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseMvpActivity;
import com.lorvevel.hemu.merchant.activity.MainActivity;
import com.lorvevel.hemu.merchant.application.GApplication;
import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.entity.LoginUserInfo;
import com.lorvevel.hemu.merchant.main.my.recharge.RechargeActivity;
import com.lorvevel.hemu.merchant.main.order.detail.OrderInfoData;
import com.lorvevel.hemu.merchant.utils.ToastUtil;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;

public class ConfirmAddOrderActivity extends BaseMvpActivity<ConfirmAddOrderView, ConfirmAddOrderPresenter>
        implements ConfirmAddOrderView {

    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.add_order_client_name)
    TextView addOrderClientName;
    @BindView(R.id.add_order_product)
    TextView addOrderProduct;
    @BindView(R.id.add_order_buy_time)
    TextView addOrderBuyTime;
    @BindView(R.id.add_order_state)
    TextView addOrderState;
    @BindView(R.id.add_order_service_content)
    TextView addOrderServiceContent;
    @BindView(R.id.add_order_service_info)
    TextView addOrderServiceInfo;
    @BindView(R.id.add_order_submit)
    Button addOrderSubmit;
    @BindView(R.id.confirm_order_client_address)
    TextView confirmOrderClientAddress;
    @BindView(R.id.confirm_order_price)
    TextView confirmOrderPrice;


    private int flag = 0;
    /**
     * Set once in initLogic and read by getOrderId and showMap, so both need initLogic to have run
     * with a non-null extra.
     */
    private OrderInfoData orderInfoData;


    @Override
    public ConfirmAddOrderPresenter initPresenter() {
        return new ConfirmAddOrderPresenter(this, this);
    }


    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_add_order_confirm);
    }


    @Override
    public void setListener() {
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishToBack();
            }
        });
    }

    @Override
    public void initLogic() {
        orderInfoData = (OrderInfoData) getIntent().getSerializableExtra("orderData");
        if (orderInfoData != null) {
            addOrderClientName.setText(orderInfoData.customer_name);
            // The product line is the category in square brackets followed by the standard name:
            // cat_name "Heater" and standard_name "X1" give "[Heater]X1", and a null part prints
            // as "null".
            addOrderProduct.setText("[" + orderInfoData.cat_name + "]" + orderInfoData.standard_name);

            addOrderBuyTime.setText(orderInfoData.buy_time);
            addOrderState.setText(orderInfoData.order_type_txt);
            addOrderServiceContent.setText(orderInfoData.project_name);
            addOrderServiceInfo.setText(orderInfoData.order_desc);

            confirmOrderClientAddress.setText(orderInfoData.full_address);
            // Appending an empty string turns created_fee into a String, so the text overload of
            // setText is used whatever the field's type.
            confirmOrderPrice.setText(orderInfoData.created_fee + "");
        }
    }

    @Override
    public void initRefPush() {

    }

    /**
     * One handler serves both the submit button and the map icon and picks its action from the
     * clicked view's id.
     */
    @OnClick({R.id.add_order_submit,R.id.icon_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_order_submit:
                //确定工单
                presenter.confirmOrder();
                break;
            case R.id.icon_map:
                showMap(orderInfoData);

                break;
        }
    }

    /**
     * Uses the first target that is available: an installed map app from the first package,
     * otherwise one from the second package, otherwise a web map page in the browser. Each request
     * carries the order's latitude, longitude and URL-encoded address, so a non-ASCII address
     * survives in the query string. Any exception lands in the catch and shows the no-map-app
     * toast, for example a null order, an unsupported encoding or no activity able to handle the
     * intent.
     */
    private void showMap(OrderInfoData orderDetailData) {
        try {
            // Presence is asked of PackageManager (the manifest's <queries> lets it see the map apps).
            if (getPackageManager().getLaunchIntentForPackage("com.autonavi.minimap") != null) {//高德
                Intent aintent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("androidamap://viewMap?sourceApplication=" + "禾木到家" + "&poiname="
                                + URLEncoder.encode(orderDetailData.full_address, "UTF-8") + "&lat=" + orderDetailData.order_lat + "&lon="
                                + orderDetailData.order_lng + "&dev=0"));
                aintent.addCategory(Intent.CATEGORY_DEFAULT);
                context.startActivity(aintent);
            } else if (getPackageManager().getLaunchIntentForPackage("com.baidu.BaiduMap") != null) {//百度
                Intent bintent = new Intent();
                // This scheme takes the location as a single "lat,lng" parameter and declares
                // coord_type=gcj02, so order_lat and order_lng are sent as GCJ-02 coordinates.
                bintent.setData(Uri
                        .parse("baidumap://map/marker?location=" + orderDetailData.order_lat + "," + orderDetailData.order_lng + "&title=目的地&content="
                                + URLEncoder.encode(orderDetailData.full_address, "UTF-8") + "&traffic=on&coord_type=gcj02&src=" + "禾木到家"));
                context.startActivity(bintent);
            } else {
                // The fallback opens the same marker through an http URL with output=html, so it
                // needs only a browser.
                Uri webpage = Uri.parse("http://api.map.baidu.com/marker?location=" + orderDetailData.order_lat + "," + orderDetailData.order_lng
                        + "&title=目的地&content=" + URLEncoder.encode(orderDetailData.full_address, "UTF-8") + "&coord_type=gcj02&src=" + "禾木到家" + "&output=html");
                Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                context.startActivity(webIntent);
            }
        } catch (Exception e) {
            ToastUtil.showToast(context, "您的手机未安装地图软件，请下载安装");
            e.printStackTrace();
        }
    }

    @Override
    public void finishData(IsOk isOk) {//返回确认工单的信息；
        showToast("确认工单成功");
        // FinishEvent carries no data, so its arrival is the entire signal. It is posted before
        // this screen finishes.
        EventBus.getDefault().post(new FinishEvent());
        // Starts MainActivity with flag 0, then finishes this screen so it does not stay on the
        // back stack behind it.
        Intent intent = new Intent(getApplicationContext(),MainActivity.class);
        intent.putExtra("flag",0);
        startActivity(intent);
        finish();
    }

    @Override
    public void finishFailure(int code, String message) {
        // 9001 is the only code handled here; any other code gets no action in this method. The
        // recharge screen opens only when both the login info and its recharge_list exist, and the
        // user info is passed as "userinfo".
        if (code == 9001) {//请充值
            showToast("请充值");
            LoginUserInfo loginUserInfo = GApplication.getInstance().getLoginUserInfo();
            if(loginUserInfo != null && loginUserInfo.recharge_list != null){//有充值档位
                Intent intent = new Intent(getApplicationContext(), RechargeActivity.class);
                intent.putExtra("userinfo", loginUserInfo);
                startActivity(intent);
            }
        }

    }

    @Override
    public String getOrderId() {
        return orderInfoData.id;
    }


    /**
     * The back key is consumed and sent through finishToBack, the same path as the title bar's
     * left button. Other keys fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean isKeyDown = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishToBack();
            isKeyDown = true;
        } else {
            isKeyDown = super.onKeyDown(keyCode, event);
        }
        return isKeyDown;
    }

    //处理返回事件
    private void finishToBack() {
        Intent intent = getIntent();
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up in the window's decor view, so the layout must already be set when
        // binding runs, or a required view lookup throws.
        ButterKnife.bind(this);

    }

}
