/*
 * Sends the password login request and hands the resulting LoginEntity to the view through
 * finishData on success.
 */
package com.lorvevel.hemu.merchant.mvp.model;

import android.content.Context;

import com.lorvevel.hemu.merchant.entity.LoginEntity;
import com.lorvevel.hemu.merchant.mvp.view.LoginPwdView;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

import java.util.Map;

public class LoginPwdModel {

    LoginPwdView loginView;
    private Context context;

    public LoginPwdModel(LoginPwdView loginView, Context context) {
        this.loginView = loginView;
        this.context = context;
    }

    public void postPwdLogin(Map<String, String> map){

        // There is no failure override, so an error response goes only to BaseObserver's default
        // handling and the view is not called back.
        HttpData.getInstance().postLoginPwd(map, new BaseObserver<LoginEntity>(context) {

            @Override
            public void onSuccess(LoginEntity loginEntity) {
                loginView.finishData(loginEntity);
            }

        });
    }
}
