/*
 * Collects the mobile, new password and code from the view into a parameter map. It hands the map
 * to a ForgetPwdModel built with the same view and activity.
 */
package com.lorvevel.hemu.merchant.main.login;

import android.app.Activity;

import com.lorvevel.hemu.merchant.entity.LoginEntity;
import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdView> {

    ForgetPwdView forgetPwdView;
    Activity activity;
    ForgetPwdModel forgetPwdModel;

    public ForgetPwdPresenter(Activity activity, ForgetPwdView forgetPwdView) {
        this.forgetPwdView = forgetPwdView;
        this.activity = activity;
        forgetPwdModel = new ForgetPwdModel(forgetPwdView, activity);
    }

    /**
     * Nothing is checked here: an empty password is sent as an empty string, and a missing mobile
     * or code goes into the map as null.
     */
    public void submitNewPwd() {
        String phoneNum = forgetPwdView.getPhone();
        String pwd = forgetPwdView.getPwd();
        String code = forgetPwdView.getCode();
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("mobile", phoneNum);
        maps.put("password", pwd);
        maps.put("code", code);
        forgetPwdModel.submitNewPwd(maps);
    }

    public void setLoginData(LoginEntity apiLogin) {
    }
}
