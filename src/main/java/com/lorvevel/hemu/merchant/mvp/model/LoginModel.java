/*
 * Posts the phone number entered at login and, on success, passes the IsOk result to the login
 * view through finishData.
 */
package com.lorvevel.hemu.merchant.mvp.model;

import android.content.Context;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.mvp.view.LoginView;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

import java.util.Map;

public class LoginModel {
    LoginView loginView;
    private Context context;

    public LoginModel(LoginView loginView, Context context) {
        this.loginView = loginView;
        this.context = context;
    }

    public void postMobile(Map<String, String> map){

        // Only onSuccess is overridden, so failures are left to BaseObserver's own handling and
        // the view gets no finishData call for them.
        HttpData.getInstance().postMobile(map, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk isOk) {
                loginView.finishData(isOk);
            }

        });
    }
}
