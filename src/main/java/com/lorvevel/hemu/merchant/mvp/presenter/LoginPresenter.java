/*
 * Checks the phone number from the login view, then either posts it through LoginModel or reports
 * a format problem back to the view.
 */
package com.lorvevel.hemu.merchant.mvp.presenter;

import android.app.Activity;

import com.lorvevel.hemu.merchant.entity.LoginEntity;
import com.lorvevel.hemu.merchant.mvp.model.LoginModel;
import com.lorvevel.hemu.merchant.mvp.view.LoginView;
import com.lorvevel.hemu.merchant.utils.GEditTextUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView> {

    LoginView loginView;
    LoginModel loginModel;
    Activity activity;

    public LoginPresenter(Activity activity, LoginView loginView) {
        this.loginView = loginView;
        this.activity = activity;
        this.loginModel = new LoginModel(loginView, activity);
    }

    public void postApiLogin() {
        String phone = this.loginView.getPhone();
        boolean isMobile = GEditTextUtil.checkPhone(phone);
        // For an invalid number the view gets a toast and changeWarn with WARN_TYPE_1, and no
        // request is made.
        if (isMobile) {
            Map<String, String> map = new HashMap();
            map.put("mobile", phone);
            this.loginModel.postMobile(map);
        }else{
            loginView.showToast("手机号码格式不正确");
            loginView.changeWarn(LoginView.WARN_TYPE_1);
        }
    }

    public void setLoginData(LoginEntity apiLogin) {
    }
}
