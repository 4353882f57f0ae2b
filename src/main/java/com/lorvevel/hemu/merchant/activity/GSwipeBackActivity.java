package com.lorvevel.hemu.merchant.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of every AppCompat screen. Keeps the swipe-back switch the screens ask for; there is no
 * swipe-back layout here, so scrollToFinishActivity simply closes the screen.
 */
public class GSwipeBackActivity extends AppCompatActivity {

    private boolean swipeBackEnable = true;

    /**
     * 是否允许滑动返回
     */
    public void setSwipeBackEnable(boolean enable) {
        this.swipeBackEnable = enable;
    }

    public boolean isSwipeBackEnable() {
        return swipeBackEnable;
    }

    /**
     * 滑动关闭当前界面
     */
    public void scrollToFinishActivity() {
        finish();
    }
}
