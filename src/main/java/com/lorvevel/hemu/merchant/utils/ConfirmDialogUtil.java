/*
 * Shows preset confirmation dialogs for deleting, calling, logging out and app updates. Each is
 * built with ConfirmDialogFragment.Builder and shown through the calling activity's support
 * fragment manager under ConfirmDialogFragment.TAG. Every method casts the context to
 * AppCompatActivity, so passing any other context throws ClassCastException. Each button label is
 * passed with an integer, and the caller's listener is attached to the dialog; the negative button
 * always uses 0, and the positive one uses 1 or 2.
 */
package com.lorvevel.hemu.merchant.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lorvevel.hemu.merchant.fragment.ConfirmDialogFragment;

/**
 * 带确认类型操作的快捷工具类
 */

public class ConfirmDialogUtil {
    /**
     * 显示删除 
     *
     * @param context 上下文
     * @param listener     回调
     */
    public static void showDelPic(final Context context, ConfirmDialogFragment.OnConfirmDialogClickListener listener) {
        // The negative button uses 0 and the positive button uses 1.
        new ConfirmDialogFragment.Builder(context)
                .setTextviewTitle("系统提示")
                .setTextviewContent("是否确认删除？")
                .setButtonNegative("取消", 0)
                .setButtonPositive("确定", 1)
                .setOnConfirmDialogClickListener(listener)
                .create()
                .show(((AppCompatActivity) context).getSupportFragmentManager(), ConfirmDialogFragment.TAG);
    }

    /**
     * 显示打电话确认框
     *
     * @param context 上下文
     */
    public static void showTelSupportConfirm(final Context context, ConfirmDialogFragment.OnConfirmDialogClickListener listener) {
        // Uses the same codes as the delete dialog, with the positive button listed first in the
        // chain.
        new ConfirmDialogFragment.Builder(context)
                .setTextviewTitle("打电话")
                .setTextviewContent("点击确定后，将拨通电话，请注意接听。")
                .setButtonPositive("确定", 1)
                .setButtonNegative("取消", 0)
                .setOnConfirmDialogClickListener(listener)
                .create()
                .show(((AppCompatActivity) context).getSupportFragmentManager(), ConfirmDialogFragment.TAG);
    }

    /**
     * 显示退出登录
     *
     * @param context    上下文
     * @param listener   回调
     */

    public static void showLogout(final Context context, ConfirmDialogFragment.OnConfirmDialogClickListener listener) {
        // The confirm button here uses 2 instead of the 1 used by the delete, call and
        // optional-update dialogs.
        new ConfirmDialogFragment.Builder(context)
                .setTextviewTitle("系统提示")
                .setTextviewContent("是否退出登录？")
                .setButtonNegative("取消", 0)
                .setButtonPositive("退出", 2)
                .setOnConfirmDialogClickListener(listener)
                .create()
                .show(((AppCompatActivity) context).getSupportFragmentManager(), ConfirmDialogFragment.TAG);
    }

    /**
     * APK非强制更新弹出
     *
     * @param context    上下文
     * @param desc       描述
     */
    public static void showApkUpdate(final Context context, String desc, ConfirmDialogFragment.OnConfirmDialogClickListener listener) {
        // Unlike showApkUpdateForce, this offers a "not now" button with code 0, so the user can
        // decline.
        new ConfirmDialogFragment.Builder(context)
                .setTextviewTitle("更新")
                .setTextviewContent(desc)
                .setButtonPositive("立即更新", 1)
                .setButtonNegative("暂不升级", 0)
                .setOnConfirmDialogClickListener(listener)
                .create()
                .show(((AppCompatActivity) context).getSupportFragmentManager(), ConfirmDialogFragment.TAG);
    }

    /**
     * APK强制更新弹出
     *
     * @param context    上下文
     * @param desc       描述
     */
    public static void showApkUpdateForce(final Context context, String desc, ConfirmDialogFragment.OnConfirmDialogClickListener listener) {
        // Both flags are stored as the string "1", not as booleans.
        Bundle bundle = new Bundle();
        bundle.putString("is_force", "1");
        bundle.putString("back_exit", "1");
        // Only a positive button is set, and dismissal, outside-touch cancelling and Back
        // cancelling are all turned off.
        new ConfirmDialogFragment.Builder(context)
                .setTextviewTitle("更新版本")
                .setTextviewContent(desc)
                .setArguments(bundle)//用于告诉dialog这是强制更新版本
                .setButtonPositive("立即更新", 2)
                .setIsDismiss(false)
                .setOutSideCancelable(false)
                .setBackCancelable(false)
                .setOnConfirmDialogClickListener(listener)
                .create()
                .show(((AppCompatActivity) context).getSupportFragmentManager(), ConfirmDialogFragment.TAG);
    }
}
