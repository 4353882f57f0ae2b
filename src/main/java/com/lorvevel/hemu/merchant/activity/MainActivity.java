/*
 * Hosts the merchant app's four-tab main screen and runs its start-up work: an upgrade check,
 * loading user and system info into GApplication, and first-launch defaults for push and voice.
 * setListener builds the tabs from three parallel arrays and keeps the badge views of the first
 * two tabs so other code can set counts. A push payload in the launch intent or a later one is
 * handled one second later on the handler. That handler reads application.pushIsForce, which
 * updateApk sets, and opens an order detail screen only when no forced upgrade is pending. Back
 * presses and the upgrade dialog's exit button both go through a two-press exit check.
 */
package com.lorvevel.hemu.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.igexin.sdk.PushManager;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.application.GApplication;
import com.lorvevel.hemu.merchant.data.SharedPreferencesUtil;
import com.lorvevel.hemu.merchant.entity.LoginUserInfo;
import com.lorvevel.hemu.merchant.entity.PushTypeData;
import com.lorvevel.hemu.merchant.entity.SysInfo;
import com.lorvevel.hemu.merchant.entity.UpgradeData;
import com.lorvevel.hemu.merchant.fragment.ConfirmDialogFragment;
import com.lorvevel.hemu.merchant.main.FindFragment;
import com.lorvevel.hemu.merchant.main.home.HomeFragment;
import com.lorvevel.hemu.merchant.main.my.MyOperationFragment;
import com.lorvevel.hemu.merchant.main.order.add.FinishEvent;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailActivity;
import com.lorvevel.hemu.merchant.main.work.WorkBenchFragment;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;
import com.lorvevel.hemu.merchant.service.GTPushIntentService;
import com.lorvevel.hemu.merchant.service.UpdateService;
import com.lorvevel.hemu.merchant.utils.ConfirmDialogUtil;
import com.lorvevel.hemu.merchant.utils.GUtil;
import com.lorvevel.hemu.merchant.utils.StatusBarUtil;
import com.lorvevel.hemu.merchant.widget.MyFragmentTabHost;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements ConfirmDialogFragment.OnConfirmDialogClickListener {
    @BindView(R.id.main_tabhost)
    MyFragmentTabHost fragmenttabhost;
    /**
     * Push payload from the intent extra "pushTypeData", or null when there is none. onNewIntent
     * replaces it, and the handler reads it when its delayed message fires, not when the message
     * was posted.
     */
    PushTypeData pushTypeData;

    /**
     * Badge views of tab 0 and tab 1, captured in getTabItemView. They stay null until setListener
     * has built the tabs, so the badge setters depend on that order.
     */
    TextView redPointTextView;
    TextView secondRedPointTextView;

    /**
     * Time of the last back press that showed the exit toast. Because it starts at 0, the first
     * press is always outside the 2000 ms window.
     */
    long mExitTime = 0;
    /**
     * The three arrays are indexed together by tab position, and the tab loop runs over
     * fragmentArray's length, so all three must keep the same length and order.
     */
    private Class<?>[] fragmentArray = {HomeFragment.class, WorkBenchFragment.class, FindFragment.class, MyOperationFragment.class};
    private int[] mImageViewArray = {R.drawable.tabbar_home_xml, R.drawable.tabbar_work_xml, R.drawable.tabbar_find_xml
            , R.drawable.tabbar_my_xml};
    private String[] mTextViewArray = {"首页", "工作台", "发现", "我的"};

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    public void initIntent() {
        pushTypeData = (PushTypeData) getIntent().getSerializableExtra("pushTypeData");

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls see the new extras instead of the launch intent.
        this.setIntent(intent);
        pushTypeData = (PushTypeData) getIntent().getSerializableExtra("pushTypeData");
        if (pushTypeData != null) {
            // The handler reads pushIsForce when it fires, so an upgrade response that sets it
            // within this second suppresses the jump.
            handler.sendEmptyMessageDelayed(1, 1000);
        }
        if (intent != null) {
            // A flag from 0 to 3 selects a tab by position; the default -1 and any other value
            // leave the current tab unchanged.
            int flag = intent.getIntExtra("flag", -1);
            if (flag >= 0 && flag <= 3) {
                fragmenttabhost.setCurrentTab(flag);
            }
        }
    }

    @Override
    protected void loadViewLayout() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_27323A));
        setContentView(R.layout.activity_main);
    }

    @Override
    public void setListener() {
        // setup must run before addTab; the tab fragments are placed in framelayout_tabcontent.
        fragmenttabhost.setup(context, getSupportFragmentManager(), R.id.framelayout_tabcontent);
        int count = fragmentArray.length;
        for (int i = 0; i < count; i++) {
            // The label doubles as the tab tag, and getTabItemView builds the indicator for the
            // same index.
            TabHost.TabSpec tabSpec = fragmenttabhost.newTabSpec(mTextViewArray[i]).setIndicator(getTabItemView(i));
            fragmenttabhost.addTab(tabSpec, fragmentArray[i], null);
            fragmenttabhost.getTabWidget().getChildAt(i).setBackgroundResource(android.R.color.transparent);
        }

        // Starts on the first tab, and a pending push is dispatched after one second, as in
        // onNewIntent.
        fragmenttabhost.setCurrentTab(0);
        if (pushTypeData != null) {
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    /**
     * Runs on the main thread; message 1 is the delayed push dispatch.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                //app 在后台启动并且不为强制更新、公告时 跳转界面
                if (!application.pushIsForce && !TextUtils.equals(pushTypeData.type, "1001")
                        && !TextUtils.equals(pushTypeData.type, "1003")) {

                    // Only type "1005" leads anywhere: with pushIsForce false it opens
                    // OrderDetailActivity with the push's order_id and msg_id. Types "1001" and
                    // "1003", and any other type, do nothing here.
                    if (TextUtils.equals(pushTypeData.type, "1005")) {
                        Intent intent = new Intent(getApplication(), OrderDetailActivity.class);
                        intent.putExtra("orderId", pushTypeData.order_id);
                        intent.putExtra("msg_id", pushTypeData.msg_id);
                        startActivity(intent);
                    }

                }

            }
        }
    };

    @Override
    public void initLogic() {
        // The channel comes from the manifest meta-data key "UMENG_CHANNEL" and is sent with the
        // upgrade check.
        String channel = GUtil.getAppMetaData(getApplication(), "UMENG_CHANNEL");
        //版本升级接口调用
        HttpData.getInstance().getUpgrade(channel, new BaseObserver<UpgradeData>(MainActivity.this) {
            @Override
            public void onSuccess(UpgradeData data) {
                if (data != null) {
                    // A null response skips updateApk, so pushIsForce keeps whatever value it
                    // already had.
                    updateApk(data);
                }
            }
        });

        HttpData.getInstance().getUserInfo(new BaseObserver<LoginUserInfo>(MainActivity.this) {
            @Override
            public void onSuccess(LoginUserInfo data) {
                // Stored application-wide; PayQRCodeActivity falls back to this info's merchant id
                // when no login entity exists.
                GApplication.getInstance().setLoginUserInfo(data);
            }
        });
        netWorkSysInfo();
        // Push and voice are switched on only on the first launch, and then the flag is cleared so
        // later launches keep the user's choices.
        boolean isFirstOpen = SharedPreferencesUtil.getInstance(context).getIsFirstOpen();
        if (isFirstOpen) {
            SharedPreferencesUtil.getInstance(getApplicationContext()).setIsPush(true);
            //声音默认为开
            SharedPreferencesUtil.getInstance(getApplicationContext()).setIsVoice(true);
            SharedPreferencesUtil.getInstance(context).setIsFirstOpen(false);

        }
    }

    @Override
    public void initRefPush() {

    }

    /**
     * Inflates a fresh indicator for one tab: sets the icon and label for the index, hides the
     * avatar border and number text, and for tabs 0 and 1 keeps the red-point view for the badge
     * setters.
     */
    private View getTabItemView(int index) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item_view, null);

        ImageView imageView = view.findViewById(R.id.imageview);

        ImageView tabAvatarBorder = view.findViewById(R.id.tabbar_icon_tab_avatar_border);
        if (index == 0) {
            redPointTextView = view.findViewById(R.id.main_tabbar_red_point);

        }
        if (index == 1) {
            secondRedPointTextView = view.findViewById(R.id.main_tabbar_red_point);

        }
        tabAvatarBorder.setVisibility(View.GONE);
        TextView textView = (TextView) view.findViewById ( R.id.textview );
        TextView textviewNum = view.findViewById(R.id.textview_num);
        textviewNum.setVisibility(View.GONE);
        imageView.setImageResource(mImageViewArray[index]);
        textView.setText(mTextViewArray[index]);

        return view;
    }

    public void netWorkSysInfo() {
        // On success the system info is stored in GApplication; failures go to BaseObserver's
        // default handling.
        HttpData.getInstance().getSysInfo(new BaseObserver<SysInfo>(MainActivity.this) {
            @Override
            public void onSuccess(SysInfo data) {
                GApplication.getInstance().setSysInfo(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }

    private void showSystemNotice() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);

        // Only request code 1001 returning RESULT_OK opens LoginMobileActivity, and this activity
        // finishes so that back does not return to it.
        if (resultCode == RESULT_OK && requestCode == 1001) {

            Intent i = new Intent(this, LoginMobileActivity.class);
            startActivity(i);
            this.finish();

        }
    }

    /**
     * Sets the first tab's red point: zero or less hides it, 1 to 9 shows the digit, and anything
     * larger shows "9+". For example, 3 shows "3" and 12 shows "9+". It needs setListener to have
     * run first.
     */
    public void setHomeBadge(int number) {
        if (number <= 0) {
            redPointTextView.setVisibility(View.GONE);
        } else if (number > 0 && number <= 9) {
            redPointTextView.setText(number + "");
            redPointTextView.setVisibility(View.VISIBLE);
        } else {
            redPointTextView.setText("9+");
            redPointTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule as setHomeBadge, applied to the second tab's red point.
     */
    public void setWorkbenchBadge(int number) {
        if (number <= 0) {
            secondRedPointTextView.setVisibility(View.GONE);
        } else if (number > 0 && number <= 9) {
            secondRedPointTextView.setText(number + "");
            secondRedPointTextView.setVisibility(View.VISIBLE);
        } else {
            secondRedPointTextView.setText("9+");
            secondRedPointTextView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registers GTPushIntentService with the push SDK on every resume.
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GTPushIntentService.class);

    }


    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed here, so the default back handling never finishes the activity
        // directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//按返回键

            exitApp();

            return true;

        }

        return super.onKeyDown(keyCode, event);

    }

    /**
     * Two presses within 2000 ms finish the activity. A press at t shows the toast and records t;
     * a press at t+1500 finishes, while a press at t+2500 shows the toast again and records the
     * new time.
     */
    private void exitApp() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出APP", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }

    }

    /**
     * Download URL of the newer version, set only by updateApk. It stays empty when no update was
     * offered, and then the dialog buttons start nothing.
     */
    String updateUrl = "";

    public void updateApk(UpgradeData upgradeData) {
        // Cleared on every call and set again only for a forced update, so the push handler sees
        // the latest check's result.
        application.pushIsForce = false;
        // An isAlert of "1" suppresses any dialog. Otherwise a dialog appears only when the server
        // version is non-empty and differs as a string from the installed one, so an older server
        // version also counts.
        if (!TextUtils.equals("1", upgradeData.getIsAlert())) {
            if (!TextUtils.isEmpty(upgradeData.getVersion())
                    && !TextUtils.equals(GUtil.getCurrentVersion(context), upgradeData.getVersion())) {
                this.updateUrl = upgradeData.getDownloadUrl();
                // isForce "1" shows the forced-update dialog and sets pushIsForce; any other value
                // shows the optional dialog. Both report their clicks to onConfirmDialogClick.
                if (TextUtils.equals(upgradeData.getIsForce(), "1")) {
                    application.pushIsForce = true;
                    ConfirmDialogUtil.showApkUpdateForce(context, upgradeData.getDesc(), this);

                } else {
                    ConfirmDialogUtil.showApkUpdate(context, upgradeData.getDesc(), this);

                }
            }
        }
    }

    @Override
    public void onConfirmDialogClick(Bundle args, String TAG, int btnTag) {
        // Button tags 1 and 2 start UpdateService with the stored URL. Tag 110 goes through
        // exitApp, so it finishes only on a second press within 2000 ms.
        switch (btnTag) {
            case 1:
            case 2:
                if (!TextUtils.isEmpty(updateUrl)) {
                    Intent intent = new Intent(this, UpdateService.class);
                    intent.putExtra("url", updateUrl);
                    startService(intent);
                }
                break;
            case 110:
                exitApp();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent event) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
