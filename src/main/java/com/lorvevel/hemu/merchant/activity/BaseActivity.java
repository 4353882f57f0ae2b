/*
 * Base screen for the app's activities. onCreate runs a fixed template: it locks portrait
 * orientation, asks the subclass for its swipe-back setting and intent data, then its layout,
 * listeners and logic, and finally registers the activity with the application. Subclasses fill in
 * the abstract hooks, and loadViewLayout must call setContentView because ButterKnife binds right
 * after it. The class also offers shared helpers for toasts, a lazily created loading overlay,
 * keyboard control, status-bar styling, network checks and starting activities. A successful
 * result for the RESULT_JIEDAN_PUSH request code triggers initRefPush, and Umeng page tracking
 * follows onResume and onPause.
 */
package com.lorvevel.hemu.merchant.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.application.GApplication;
import com.lorvevel.hemu.merchant.constant.Constant;
import com.lorvevel.hemu.merchant.fragment.FragmentBasic;
import com.lorvevel.hemu.merchant.utils.GUtil;
import com.lorvevel.hemu.merchant.utils.GlideUtil;
import com.lorvevel.hemu.merchant.utils.MyToast;
import com.lorvevel.hemu.merchant.utils.MyToastGreen;
import com.lorvevel.hemu.merchant.utils.StatusBarUtil;
import com.lorvevel.hemu.merchant.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends GSwipeBackActivity implements View.OnClickListener,FragmentBasic.OnActionListener{

    /**
     * This is a request code, not a result code: onActivityResult compares it with requestCode, so
     * pass it to activityShowForResult to get initRefPush called when the started screen returns
     * RESULT_OK.
     */
    public static final int RESULT_JIEDAN_PUSH = 1924;

    GlideUtil glideUtil;
    LoadingView loadingView;
    /**
     * Overwritten in onCreate by getSwipeBackEnable before it is applied, so the true default only
     * holds until then.
     */
    boolean isFinishScrollLeft = true; // 是否允许滑动返回
    public Context context;
    GApplication application;

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Order matters. context is set before any hook so subclasses can use it, initIntent runs
     * before the layout, and initView must precede initData because setListener and initLogic may
     * use views bound by ButterKnife.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        glideUtil = GlideUtil.getInstance();
        context = this;

        // This list is private to this instance. Application-wide registration happens separately
        // at the end of onCreate.
        activityList.add(this);
        application=GApplication.getInstance();

        // The subclass is asked before initIntent runs, so getSwipeBackEnable cannot depend on
        // anything initIntent loads.
        isFinishScrollLeft = getSwipeBackEnable();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        initIntent();
        setSwipeBackEnable(isFinishScrollLeft);
        initView();
        initData();

        application.addActivity(this);
    }

    /**
     * 初始化views
     */
    private void initView() {

        // Set here, before the layout loads, because the keyboard helpers read this field.
        // closeSoftInput has no null check, so it must not run before onCreate.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        loadViewLayout();
        // Binding must come after loadViewLayout, since ButterKnife looks up views in the content
        // view just set.
        ButterKnife.bind(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        setListener();
        initLogic();
    }

    /**
     * 获取intent
     */
    public abstract void initIntent();

    /**
     * 加载布局文件
     */
    protected abstract void loadViewLayout();

    public abstract boolean getSwipeBackEnable();

    /**
     * 处理相关事务逻辑
     */
    public abstract void initLogic();

    /**
     * 设置监听
     */
    public abstract void setListener();

    /**
     * 返回结果时刷新界面
     */
    public abstract void initRefPush();

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng tracking is keyed on this activity as context, so these onResume and onPause calls
        // must stay paired.
        MobclickAgent.onResume(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call at the end of onCreate.
        application.finishActivity(this);
    }

    /**
     * Rapid repeated taps are dropped by GUtil.isFastDoubleClick before dispatch. Only frame_left
     * has a default action: it hides the keyboard, then closes with the swipe-back animation.
     * Subclasses that override this should call super to keep it.
     */
    public void onClick(View v) {
        if (GUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.frame_left: {
                closeSoftInput();
                scrollToFinishActivity();
            }
            break;
            default: {
            }
            break;
        }
    }

    /**
     * Fragment调用activity方法的回调
     */
    @Override
    public void OnActionTaken(Bundle bundle, String message) {

    }

    public void showToast(String message) {
        MyToast.makeTextAnim(this, message, Toast.LENGTH_SHORT, R.style.Lite_Animation_Toast).show();
    }

    public void showToastGreen(String message) {
        MyToastGreen.makeTextAnim(this, message, Toast.LENGTH_SHORT, R.style.Lite_Animation_Toast).show();
    }

    /**
     * The overlay is created once, using the window's current layout attributes, and is added on
     * top of the content. Later calls only change its style and show it again. Its refresh tap
     * calls reLoadData, which does nothing unless a subclass overrides it.
     */
    public void showLoading(int style) {
        if (null == loadingView) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            loadingView = new LoadingView(this);
            loadingView.setStyle(style);
            getWindow().addContentView(loadingView, params);
            loadingView.setRefreshListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    reLoadData();
                }
            });
        } else {
            loadingView.setStyle(style);
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing if showLoading has never run, because the overlay is only created there.
     */
    public void hideLoading() {
        if (null != loadingView) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * 当加载数据失败时，重新加载
     */
    public void reLoadData() {
    }

    private ConnectivityManager manager;

    /**
     * Returns false when there is no active network; otherwise it returns what isAvailable reports
     * for that network.
     */
    public boolean checkNetworkState() {
        boolean flag = false;
        manager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager.getActiveNetworkInfo() != null)
            flag = manager.getActiveNetworkInfo().isAvailable();
        return flag;
    }

    /**
     * Back closes the screen through the swipe-back animation. super is skipped for this key, so
     * the default back handling does not run here.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                scrollToFinishActivity();

                return false;
            }
            default: {
                return super.onKeyDown(keyCode, event);
            }
        }
    }

    private InputMethodManager inputMethodManager;

    /**
     * 延迟显示软键盘
     */
    public void showSoftKeyboard(final EditText editText) {
        // Focus and the forced show request run 500 ms later on the calling thread's looper, so
        // call this from a thread with a looper, normally the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            }
        }, 500);

    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard(EditText editText) {
        // Hides the keyboard only while it is serving this EditText; otherwise nothing happens.
        if (inputMethodManager != null && inputMethodManager.isActive(editText)) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 关闭软键盘
     **/
    public void closeSoftInput() {
        // Uses the decor view's window token, so the keyboard is hidden whichever view currently
        // has focus.
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 白色状态栏模式
     */
    public void setColorForSwipeBack() {
        int bgColor = getResources().getColor(R.color.white);
        StatusBarUtil.setColorForSwipeBack(this, bgColor, Constant.STATUS_BAR_ALPHA);
    }

    /**
     * 沉浸式标题栏
     */
    public void setTransparentForImageView(View needOffsetView) {
        StatusBarUtil.setTransparentForImageView(this, needOffsetView);
    }

    /**
     * 设置半透明沉浸式标题栏
     */
    public void setTranslucentForImageView(View needOffsetView) {
        StatusBarUtil.setTranslucentForImageView(this, Constant.STATUS_BAR_ALPHA, needOffsetView);
    }

    public void activityShow(Class<?> toActivity) {
        Intent intent = new Intent(this, toActivity);
        startActivity(intent);
    }

    /**
     * Pass RESULT_JIEDAN_PUSH as requestCode to have initRefPush run when the target finishes with
     * RESULT_OK.
     */
    public void activityShowForResult(Class<?> toActivity, int requestCode) {
        Intent intent = new Intent(this, toActivity);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are considered, and only RESULT_JIEDAN_PUSH is acted on.
        // Subclasses that override this must call super to keep that behaviour.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_JIEDAN_PUSH:
                    initRefPush();
                    break;
            }
        }
    }

    /**
     * Only this activity is ever added here, in onCreate.
     */
    private List<Activity> activityList = new ArrayList<>();

    public void finishAllActivity() {
        for (Activity activity : activityList) {
        }
    }
}
