/*
 * Builds and sends the password login request and, once a LoginEntity arrives, stores it as the
 * session. postLogin takes mobile and password from the view and adds a device id and the fixed os
 * value android. setLoginData keeps the entity on the GApplication instance and saves the token
 * and the permissions, as JSON, through SharedPreferencesUtil.
 */
package com.lorvevel.hemu.merchant.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;

import com.lorvevel.hemu.merchant.application.GApplication;
import com.lorvevel.hemu.merchant.data.SharedPreferencesUtil;
import com.lorvevel.hemu.merchant.entity.LoginEntity;
import com.lorvevel.hemu.merchant.mvp.model.LoginPwdModel;
import com.lorvevel.hemu.merchant.mvp.view.LoginPwdView;
import com.lorvevel.hemu.merchant.utils.GUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginPwdPresenter extends BasePresenter<LoginPwdView> {
    LoginPwdView loginView;
    LoginPwdModel loginModel;
    Activity activity;

    public LoginPwdPresenter(Activity activity, LoginPwdView loginView) {
        this.loginView = loginView;
        this.activity = activity;
        this.loginModel = new LoginPwdModel(loginView, activity);
    }

    public void postLogin() {
        String pwd = this.loginView.getPwd();
        Map<String, String> map = new HashMap();
        map.put("mobile", loginView.getMobile());
        map.put("password", pwd);
        // A stored device id is preferred. Only when it is null or empty is one computed with
        // GUtil.getDeviceId, and that value is not saved back here.
        String deviceId = SharedPreferencesUtil.getInstance(context).getDeviceId();
        if (TextUtils.isEmpty(deviceId)){
            deviceId = GUtil.getDeviceId(context);
        }
        map.put("device_id",deviceId);
        map.put("device_os","android");
        this.loginModel.postPwdLogin(map);
    }

    public void setLoginData(LoginEntity apiLogin) {
        GApplication.getInstance().setLoginEntity(apiLogin);
        SharedPreferencesUtil.getInstance(context).setAccessToken(apiLogin.token);
        // The user_permissions value is turned into a Gson JSON string so it can be kept as a
        // single string preference.
        SharedPreferencesUtil.getInstance(context).setPermission(new Gson().toJson(apiLogin.user_permissions));
    }
}
