/*
 * Sends the worker password-reset request and wraps it in the view's loading indicator. Loading is
 * shown before the request. On success it is hidden and the LoginEntity goes to finishData. On
 * failure the base handling runs, the view gets the error code and message, and then loading is
 * hidden.
 */
package com.lorvevel.hemu.merchant.mvp.model;

import android.content.Context;

import com.lorvevel.hemu.merchant.entity.LoginEntity;
import com.lorvevel.hemu.merchant.mvp.view.SystemResetPwdView;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

import java.util.Map;

public class SystemResetPwdModel {
    SystemResetPwdView systemResetPwdView;
    Context context;

    public SystemResetPwdModel(SystemResetPwdView systemResetPwdView, Context context) {
        this.systemResetPwdView = systemResetPwdView;
        this.context = context;
    }

    public void postWorkerRepwd(Map<String,String> map) {
        // Shown before the request so it covers the whole call; both callback paths below hide it
        // again.
        systemResetPwdView.showLoading(0);
        HttpData.getInstance().postWorkerRepwd(map, new BaseObserver<LoginEntity>(context) {


            @Override
            public void onSuccess(LoginEntity loginEntity) {
                systemResetPwdView.hideLoading();
                systemResetPwdView.finishData(loginEntity);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // On this path the error is reported before the indicator is hidden, while the
                // success path hides it first.
                systemResetPwdView.finishDataError(code,message);
                systemResetPwdView.hideLoading();
            }
        });
    }
}
