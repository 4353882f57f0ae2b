/*
 * Validates the phone number and verification code typed into the forgot-password screen and, when
 * they pass, builds the request maps for ForgotModel. getCode checks only the phone, tells the
 * view a code request is starting and sends the caller's type. submitCode checks for an empty
 * phone, then its format, then an empty code, and sends the fixed type repwd.
 */
package com.lorvevel.hemu.merchant.mvp.presenter;

import android.text.TextUtils;

import com.lorvevel.hemu.merchant.mvp.model.ForgotModel;
import com.lorvevel.hemu.merchant.mvp.view.ForgotView;
import com.lorvevel.hemu.merchant.utils.GEditTextUtil;

import java.util.HashMap;
import java.util.Map;

public class ForgotPresenter extends BasePresenter<ForgotView> {

    ForgotView forgotView;
    ForgotModel forgotModel;

    public ForgotPresenter(ForgotView forgotView) {
        this.forgotView = forgotView;
        this.forgotModel = new ForgotModel(forgotView, context);
    }

    public void getCode(String type) {
        String phone = forgotView.getPhonenum();
        //校验手机号
        if (!GEditTextUtil.checkPhone(phone)) {
            forgotView.showToast(GEditTextUtil.checkPhoneError(phone));
        } else {
            // Reached only after checkPhone passed, so the view starts its code-request state only
            // for requests that are actually sent.
            forgotView.onStartGetCode();
            Map<String, String> map = new HashMap<>();
            map.put("mobile", forgotView.getPhonenum());
            map.put("type", type);
            forgotModel.getCode(map);
        }
    }


    public void submitCode() {
        String code = forgotView.getCode();
        String phone = forgotView.getPhonenum();
        // This empty check comes first and returns early, so an empty number gets its own message
        // instead of the format error below.
        if (TextUtils.isEmpty(phone)) {
            forgotView.showToast("手机号不能为空");
            return;
        }
        if (!GEditTextUtil.checkPhone(phone)) {
            forgotView.showToast("请输入正确格式的手机号");

        } else if (TextUtils.isEmpty(code)) {
            forgotView.showToast("验证码不能为空");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("mobile", phone);
            map.put("code", code);
            map.put("type", "repwd");
            // Each failed check shows one toast and stops there; only input that passes all three
            // checks is sent.
            forgotModel.submitCode(map);
        }
    }
}
