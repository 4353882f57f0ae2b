/*
 * Turns a chosen amount into the request map and passes it to the model, which makes the network
 * call and reports back to the view. The map has "type" fixed to "wechat" and "fee" set to the
 * amount string, for example "50".
 */
package com.lorvevel.hemu.merchant.main.my.recharge;

import android.app.Activity;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class RechargePresenter extends BasePresenter<RechargeView> {
    RechargeModel model;
    Activity activity;
    RechargeView view;

    public RechargePresenter(Activity activity, RechargeView view) {
        this.view = view;
        this.activity = activity;
        model = new RechargeModel(view, activity);
    }

    public void getWeChatInfo(String fee) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "wechat");
        params.put("fee", fee);
        model.getWeChatInfo(params);
    }
}
