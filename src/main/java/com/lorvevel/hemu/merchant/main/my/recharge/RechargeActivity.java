/*
 * Lets the merchant pick a recharge amount from a three-column grid and start a WeChat payment for
 * it. The amounts come from the LoginUserInfo passed in the intent under "userinfo". Tapping a
 * cell records selectedPosition, highlights it through RechargeAdapter.refreshData and relabels
 * the button. The button sends the chosen amount through RechargePresenter and RechargeModel, and
 * the server's WeChatData reply returns in onGetWeChatFinished, which sends it to WeChat as a
 * PayReq through api. The activity also listens on the default EventBus and closes itself when a
 * RefreshAccountEvent arrives.
 */
package com.lorvevel.hemu.merchant.main.my.recharge;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseMvpActivity;
import com.lorvevel.hemu.merchant.entity.LoginUserInfo;
import com.lorvevel.hemu.merchant.main.my.RefreshAccountEvent;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseMvpActivity<RechargeView, RechargePresenter> implements RechargeView {
    @BindView(R.id.recharge_btn)
    Button rechargeBtn;
    @BindView(R.id.title_bar)
    GTitleBar titleBar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private RechargeAdapter adapter;
    /**
     * Index into dataList of the chosen amount. The value -1 means nothing is chosen yet, and
     * onViewClicked checks for it before any request is made.
     */
    private int selectedPosition = -1;
    private List<LoginUserInfo.RechargeListBean> dataList = new ArrayList<>();
    /**
     * Created and registered in initLogic, then used by onGetWeChatFinished to send the payment
     * request.
     */
    IWXAPI api;//微信api

    @Override
    public void onGetWeChatFinished(WeChatData data) {
        // Copies the server's signing fields into the request. The package value is a fixed string
        // instead of data.packageX, and pay_order_no is not sent.
        PayReq request = new PayReq();
        request.appId = data.appid;
        request.partnerId = data.partnerid;
        request.prepayId = data.prepayid;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = data.noncestr;
        request.timeStamp = data.timestamp;
        request.sign = data.sign;
        api.sendReq(request);
    }

    @Override
    public RechargePresenter initPresenter() {
        return new RechargePresenter(this, this);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_recharge);
    }

    @Override
    public void setListener() {
        LoginUserInfo loginUserInfo = (LoginUserInfo) getIntent().getSerializableExtra("userinfo");
        // Without user info there are no amounts to show, so the screen toasts and closes before
        // any adapter is built.
        if (loginUserInfo == null) {
            showToast("数据错误");
            finish();
        } else {
            // The adapter gets this same list, so a clicked position indexes the same entry used
            // for the button text and for the request.
            dataList = loginUserInfo.recharge_list;
            adapter = new RechargeAdapter(dataList, context);
            GridLayoutManager mgr = new GridLayoutManager(context, 3);
            recycler.setLayoutManager(mgr);
            recycler.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapters, View view, int position) {
                    switch (view.getId()) {
                        case R.id.recharge_value:
                            // Tapping the cell that is already selected does nothing. Otherwise
                            // every cell is rebound so only the new one shows the selected style.
                            if (selectedPosition != position) {
                                selectedPosition = position;
                                adapter.refreshData(position);
                                rechargeBtn.setText("微信充值"+dataList.get(position).amount+"元");
                            }
                            break;
                    }
                }
            });

            titleBar.setOnLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scrollToFinishActivity();
                }
            });


        }
    }

    @Override
    public void initLogic() {
        //微信初始化操作
        api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void initRefPush() {

    }

    @OnClick(R.id.recharge_btn)
    public void onViewClicked() {
        if (selectedPosition == -1) {
            showToast("请选择充值金额");
        } else {
            // For example, if the third cell is selected, position 2 gives that entry's amount
            // string as the fee.
            LoginUserInfo.RechargeListBean bean = dataList.get(selectedPosition);
            presenter.getWeChatInfo(bean.amount);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events only reach this activity while
        // it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAccount(RefreshAccountEvent event) {
        finish();
    }
}
