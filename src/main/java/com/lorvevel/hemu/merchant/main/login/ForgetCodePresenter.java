/*
 * Reads input from the view, validates it and builds the request parameter maps. It passes them to
 * a ForgetCodeModel it creates with the same view and activity. Both requests carry type "forget".
 */
package com.lorvevel.hemu.merchant.main.login;

import android.app.Activity;
import android.text.TextUtils;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;
import com.lorvevel.hemu.merchant.utils.GEditTextUtil;

import java.util.HashMap;
import java.util.Map;

public class ForgetCodePresenter extends BasePresenter<ForgetCodeView> {

    ForgetCodeView forgetCodeView;
    Activity activity;
    ForgetCodeModel forgetCodeModel;

    public ForgetCodePresenter(Activity activity, ForgetCodeView forgetCodeView) {
        this.forgetCodeView = forgetCodeView;
        this.activity = activity;
        forgetCodeModel = new ForgetCodeModel(forgetCodeView, activity);
    }

    public void getCode() {
        String phoneNum = forgetCodeView.getPhone();
        Map<String, String> maps = new HashMap<String, String>();
        // An invalid number shows a toast and returns before onStartGetCode, so no timer starts
        // and nothing is sent.
        if (!GEditTextUtil.checkPhone(phoneNum)) {
            forgetCodeView.showToast("请输入正确格式的手机号");
            return;
        }
        maps.put("mobile", phoneNum);
        maps.put("type", "forget");
        // The view is told to start its timer before the request goes out.
        forgetCodeView.onStartGetCode();
        forgetCodeModel.getCode(maps);
    }

    public void submitCode() {
        String code = forgetCodeView.getCode();
        String phoneNum = forgetCodeView.getPhone();
        // The phone number is checked first. If both the number and the code are bad, only the
        // phone-format toast shows. With a valid number and an empty code, the empty-code toast
        // shows instead.
        if (!GEditTextUtil.checkPhone(phoneNum)) {
            forgetCodeView.showToast("请输入正确格式的手机号");
            return;
        } else if (TextUtils.isEmpty(code)) {
            forgetCodeView.showToast("验证码不能为空");
            return;
        }
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("mobile", phoneNum);
        maps.put("code", code);
        maps.put("type", "forget");
        forgetCodeModel.submitCode(maps);
    }
}
