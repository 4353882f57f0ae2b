/*
 * Colours the status bar or makes it transparent so that content draws under it, and acts only on
 * Android 5.0 (Lollipop) and later; earlier versions are left unchanged. setColorForSwipeBack
 * blends the colour toward black before passing it to setColor. The image-view variants push an
 * optional view down by the status bar height so it clears the bar.
 */
package com.lorvevel.hemu.merchant.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colouring and transparency.
 */
public class StatusBarUtil {

    /**
     * 设置状态栏颜色
     */
    public static void setColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // setStatusBarColor takes effect only with the translucent flag cleared and the window
            // drawing the system bar backgrounds.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * 为滑动返回界面设置状态栏颜色, statusBarAlpha 0 - 255
     */
    public static void setColorForSwipeBack(Activity activity, int color, int statusBarAlpha) {
        setColor(activity, calculateStatusColor(color, statusBarAlpha));
    }

    /**
     * 透明状态栏, needOffsetView moved down by the status bar height (may be null)
     */
    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, 0, needOffsetView);
    }

    /**
     * 半透明状态栏, statusBarAlpha 0 - 255
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Content now lays out under the status bar, which is why needOffsetView is pushed down
        // below.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Black at statusBarAlpha, so 0 gives a fully transparent bar.
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
        if (needOffsetView != null) {
            // A true tag stored under the view's own id marks a view already offset, so repeated
            // calls do not add the height twice; a view without an id gets no marker and is
            // shifted again on every call.
            Object tag = needOffsetView.getTag(needOffsetView.getId());
            if (tag != null && (Boolean) tag) {
                return;
            }
            ViewGroup.LayoutParams lp = needOffsetView.getLayoutParams();
            // A view whose layout params carry no margins stays where it is.
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.setMargins(mlp.leftMargin, mlp.topMargin + getStatusBarHeight(activity),
                        mlp.rightMargin, mlp.bottomMargin);
                needOffsetView.setLayoutParams(mlp);
            }
            if (needOffsetView.getId() != View.NO_ID) {
                needOffsetView.setTag(needOffsetView.getId(), true);
            }
        }
    }

    /**
     * 获取状态栏高度 (px)
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform defines no such dimension.
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Scales each channel by 1 - alpha/255 and drops the input alpha, giving an opaque colour. For
     * 0xFF3366 with alpha 128 the factor is 127/255, so red 255 becomes 127, green 51 becomes 25
     * and blue 102 becomes 51, giving 0xFF7F1933; alpha 255 gives black.
     */
    private static int calculateStatusColor(int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        float a = 1 - alpha / 255f;
        int red = (int) (((color >> 16) & 0xff) * a + 0.5);
        int green = (int) (((color >> 8) & 0xff) * a + 0.5);
        int blue = (int) ((color & 0xff) * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }
}
