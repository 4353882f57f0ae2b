/*
 * Shows the merchant's account screen. It fetches the balance, user name and company name with
 * HttpData.getUserInfo, and its rows open settings, the help page, feedback, about, the
 * consumption list and recharge. The data is fetched again in initData, on every onResume and on
 * each RefreshAccountEvent from the default EventBus. The fragment registers for those events in
 * onCreate and unregisters in onDestroy. The last LoginUserInfo received is kept in userInfo and
 * read by the help and recharge rows. The support-phone row opens a confirm dialog, and its
 * confirm button (tag 1) opens the dialer.
 */
package com.lorvevel.hemu.merchant.main.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.WebViewActivity;
import com.lorvevel.hemu.merchant.entity.LoginUserInfo;
import com.lorvevel.hemu.merchant.fragment.BaseFragment;
import com.lorvevel.hemu.merchant.fragment.ConfirmDialogFragment;
import com.lorvevel.hemu.merchant.main.my.consume.ConsumeActivity;
import com.lorvevel.hemu.merchant.main.my.recharge.RechargeActivity;
import com.lorvevel.hemu.merchant.main.operation.AboutActivity;
import com.lorvevel.hemu.merchant.main.operation.FeedbackActivity;
import com.lorvevel.hemu.merchant.main.operation.SettingActivity;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;
import com.lorvevel.hemu.merchant.utils.ConfirmDialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOperationFragment extends BaseFragment implements ConfirmDialogFragment.OnConfirmDialogClickListener {
    @BindView(R.id.linearlayout_ser_setting)
    LinearLayout linearLayoutSerSetting;
    @BindView(R.id.linearlayout_support)
    LinearLayout linearLayoutSupport;
    @BindView(R.id.linearlayout_feedback)
    LinearLayout linearLayoutFeedback;
    @BindView(R.id.linearlayout_about)
    LinearLayout linearLayoutAbout;
    @BindView(R.id.textview_user_name)
    TextView textViewUserName;
    @BindView(R.id.textview_company_name)
    TextView textViewCompanyName;
    @BindView(R.id.account_value)
    TextView accountValue;

    /**
     * Used as the request code for SettingActivity. Because it is started through getActivity(),
     * the result goes to the host activity's onActivityResult, not to this fragment's.
     */
    public static final int RESULT_LOGOUT=1001; //返回登出标示

    /**
     * Null until the first getUserInfo call succeeds, then replaced on each success; the help and
     * recharge rows read it at tap time.
     */
    private LoginUserInfo userInfo;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so the root element's layout_ attributes in frag_my are not
        // applied against the container.
        return inflater.inflate(R.layout.frag_my, null);

    }

    @Override
    protected void setListener() {
        // Asks before dialing the technical-support number (onConfirmDialogClick, tag 1).
        getView().findViewById(R.id.linearlayout_tel_support).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialogUtil.showTelSupportConfirm(getActivity(), MyOperationFragment.this);
            }
        });
    }

    @Override
    protected void initData() {refreshData();}

    private void refreshData(){
        // Each call sends a new request, and each reply overwrites userInfo and the three labels,
        // so the reply that arrives last decides what is shown.
        HttpData.getInstance().getUserInfo(new BaseObserver<LoginUserInfo>(getActivity()) {
            @Override
            public void onSuccess(LoginUserInfo loginUserInfo) {
                userInfo = loginUserInfo;
                // The balance string is shown as the server sends it, with no formatting here.
                accountValue.setText(loginUserInfo.merchant.balance);
                textViewUserName.setText(loginUserInfo.merchant.username);
                textViewCompanyName.setText(loginUserInfo.merchant.name);

            }
        });
    }

    @Override
    @OnClick({R.id.linearlayout_consume , R.id.linearlayout_ser_setting, R.id.linearlayout_support, R.id.linearlayout_feedback, R.id.account_recharge, R.id.linearlayout_about})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.linearlayout_ser_setting:
                Intent intent = new Intent(context, SettingActivity.class);
                // Started on the activity rather than the fragment, so RESULT_LOGOUT reaches the
                // activity's result handler.
                getActivity().startActivityForResult(intent,RESULT_LOGOUT);
                break;
            case R.id.linearlayout_support:
                // Before any getUserInfo succeeds there is no help_url, so tapping this row does
                // nothing.
                if(userInfo != null) {
                    Intent intentSupport = new Intent(context, WebViewActivity.class);
                    intentSupport.putExtra("url", userInfo.info.help_url);
                    startActivity(intentSupport);
                }
                break;
            case R.id.linearlayout_feedback:
                Intent intentFeedback = new Intent(context, FeedbackActivity.class);
                startActivity(intentFeedback);
                break;
            case R.id.linearlayout_about:
                Intent intentAboutUs = new Intent(context, AboutActivity.class);
                startActivity(intentAboutUs);
                break;
            case R.id.linearlayout_consume:
                Intent intentConsume = new Intent(context, ConsumeActivity.class);
                startActivity(intentConsume);
                break;
            case R.id.account_recharge:
                Intent intentRecharge = new Intent(context, RechargeActivity.class);
                // Passes whatever userInfo holds at tap time, which is null if no fetch has
                // succeeded yet.
                intentRecharge.putExtra("userinfo",userInfo);
                startActivity(intentRecharge);
                break;
        }
    }

    @Override
    public void onConfirmDialogClick(Bundle data, String TAG, int btnTag) {
        // Only button tag 1 dials; any other tag returns without action.
        if (btnTag == 1) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is involved.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // The number is read from the application's system info each time the dialog is
            // confirmed.
            intent.setData(Uri.parse("tel:" + gApplication.getSysInfo().technicals_mobile));
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching again on every resume makes the balance current after returning from recharge,
        // settings or other screens.
        refreshData();
    }

    /**
     * Delivered on the main thread; each event just triggers another refreshData request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAccount(RefreshAccountEvent event){
        refreshData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with the unregister in onDestroy. EventBus throws if the same
        // subscriber registers twice, and events keep arriving until unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
