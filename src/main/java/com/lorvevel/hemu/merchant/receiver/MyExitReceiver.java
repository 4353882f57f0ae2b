/*
 * On the exit broadcast that GTPushIntentService sends, clears the stored access token, opens the
 * login screen in a new task and toasts the push content, between the exitNoMain and exitNoLogin
 * calls. Any other action is ignored.
 */
package com.lorvevel.hemu.merchant.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvevel.hemu.merchant.activity.LoginMobileActivity;
import com.lorvevel.hemu.merchant.application.GApplication;
import com.lorvevel.hemu.merchant.constant.Constant;
import com.lorvevel.hemu.merchant.data.SharedPreferencesUtil;
import com.lorvevel.hemu.merchant.utils.ToastUtil;

/**
 * 其他登陆退出广播
 */
public class MyExitReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context mcontext, final Intent intent) {
        if (Constant.HEMU_MERCHANT_PUSH_EXIT.equals(intent.getAction())) {
            GApplication.getInstance().exitNoMain();
            SharedPreferencesUtil.getInstance(mcontext).setAccessToken("");
            Intent loginIntent = new Intent(mcontext, LoginMobileActivity.class);
            // A receiver's context is not an Activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//这里一定要添加
            mcontext.startActivity(loginIntent);
            ToastUtil.showToast(mcontext, intent.getStringExtra("content"));
            GApplication.getInstance().exitNoLogin();
        }
    }
}
