/*
 * Start-up screen that sends the user on to the main screen or the login screen. onCreate reads an
 * optional PushTypeData extra, goes full-screen, stores the screen size and calls pushInitialize.
 * That method starts the push SDK and, once the storage and phone-state permissions are held,
 * checks the saved access token. With a token, getShowMerchantInfo fetches the user and opens
 * MainActivity, passing the push data along. Without one, the handler opens the login screen after
 * a five-second delay.
 */
package com.lorvevel.hemu.merchant.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.application.GApplication;
import com.lorvevel.hemu.merchant.data.SharedPreferencesUtil;
import com.lorvevel.hemu.merchant.entity.LoginUserInfo;
import com.lorvevel.hemu.merchant.entity.PushTypeData;
import com.lorvevel.hemu.merchant.grantor.PermissionListener;
import com.lorvevel.hemu.merchant.grantor.PermissionsUtil;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;
import com.lorvevel.hemu.merchant.service.GTPushIntentService;
import com.lorvevel.hemu.merchant.service.GTPushService;
import com.lorvevel.hemu.merchant.utils.LogUtil;
import com.lorvevel.hemu.merchant.utils.StatusBarUtil;
import com.lorvevel.hemu.merchant.utils.ToastUtil;

public class SplashActivity extends Activity {
    private static final String TAG = LogUtil.makeLogTag(SplashActivity.class);
    Context context;
    private static final int REQUEST_PERMISSION = 0;
    /**
     * Null unless the launching Intent carried a "pushTypeData" extra; it is passed on unchanged
     * to MainActivity.
     */
    PushTypeData pushTypeData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // requestWindowFeature must come before setContentView, which is why it runs ahead of
        // inflating the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pushTypeData = (PushTypeData) bundle.getSerializable("pushTypeData");
        }
        View rootView = View.inflate(this, R.layout.activity_splash, null);
        setContentView(rootView);

        // Screen width and height in pixels are saved to preferences so other screens can read
        // them.
        saveScreenWidthAndHeight();
        StatusBarUtil.setTransparentForImageView(this, null);

        pushInitialize();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * 初始化个推推送
     */
    private void pushInitialize() {
        PermissionsUtil.TipInfo info = new PermissionsUtil.TipInfo("注意:", "没有写入sd卡权限", "不让看", "打开权限");
        // Both permissions must already be granted to take the direct path. Otherwise the same
        // token check runs only inside permissionGranted.
        if (PermissionsUtil.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && PermissionsUtil.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            PushManager.getInstance().initialize(this.getApplicationContext(), GTPushService.class);
            // 判断token是否存在
            if (!TextUtils.isEmpty(SharedPreferencesUtil.getInstance(context).getAccessToken())) {// 已登录状态
                getShowMerchantInfo();
            } else {// 未登录状态
                // TextUtils.isEmpty is also true for null, so this stores an empty string where
                // the token was missing.
                SharedPreferencesUtil.getInstance(context).setAccessToken("");
                // Message 1 is the only one handleMessage acts on; 5000 ms is how long the splash
                // shows before the login screen opens.
                handler.sendEmptyMessageDelayed(1, 5000);
            }
        } else {
            PermissionsUtil.requestPermission(SplashActivity.this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    PushManager.getInstance().initialize(SplashActivity.this.getApplicationContext(), GTPushService.class);
                    // 判断token是否存在
                    if (!TextUtils.isEmpty(SharedPreferencesUtil.getInstance(context).getAccessToken())) {// 已登录状态
                        getShowMerchantInfo();
                    } else {// 未登录状态
                        SharedPreferencesUtil.getInstance(context).setAccessToken("");
                        handler.sendEmptyMessageDelayed(1, 5000);
                    }
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    // On denial the push SDK is still started, but nothing navigates onward, so
                    // the user stays on this screen.
                    PushManager.getInstance().initialize(SplashActivity.this.getApplicationContext(), GTPushService.class);
                    ToastUtil.showToast(SplashActivity.this.getApplicationContext(), "请同意必要权限");
                }
            }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, true, info);
        }
        // Runs on every path, whether or not the permissions were already held.
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GTPushIntentService.class);
    }

    public void saveScreenWidthAndHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        SharedPreferencesUtil preferencesUtil = SharedPreferencesUtil.getInstance(context);
        preferencesUtil.setScreenWidth(displayMetrics.widthPixels);
        preferencesUtil.setScreenHeight(displayMetrics.heightPixels);
    }

    /**
     * Asks the server for the logged-in user's info. On success the result is cached in
     * GApplication before MainActivity starts, and this screen closes.
     */
    public void getShowMerchantInfo() {
        HttpData.getInstance().getUserInfo(new BaseObserver<LoginUserInfo>(this) {
            @Override
            public void onSuccess(LoginUserInfo merchantInfo) {
                // 缓存数据结构实体
                GApplication.getInstance().setLoginUserInfo(merchantInfo);
                Intent intent = new Intent(SplashActivity.this.getApplicationContext(), MainActivity.class);
                intent.putExtra("pushTypeData", pushTypeData);
                SplashActivity.this.startActivity(intent);
                SplashActivity.this.finish();
            }

            @Override
            public void onFailure(int code, String message) {
                // After the base observer's own failure handling, the login screen is opened and
                // this screen closes.
                super.onFailure(code, message);
                Intent intent = new Intent(SplashActivity.this.getApplicationContext(), LoginMobileActivity.class);
                SplashActivity.this.startActivity(intent);
                SplashActivity.this.finish();
            }
        });
    }

    /**
     * Created with the default constructor while the activity is being constructed, so its
     * messages are handled on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Intent intent = new Intent(SplashActivity.this, LoginMobileActivity.class);
                startActivity(intent);
                finish();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are reported in pairs to the analytics SDK for its page-session
        // tracking.
        MobclickAgent.onResume(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(1);
    }
}
