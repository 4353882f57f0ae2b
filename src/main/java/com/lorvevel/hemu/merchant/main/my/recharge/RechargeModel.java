/*
 * Requests the WeChat payment parameters through HttpData and hands the parsed WeChatData to the
 * view on success. On failure only BaseObserver's default handling runs, and the view is not
 * called.
 */
package com.lorvevel.hemu.merchant.main.my.recharge;

import android.content.Context;

import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

import java.util.Map;

public class RechargeModel {
    private Context context;

    RechargeView view;

    public RechargeModel(RechargeView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void getWeChatInfo(Map<String, String> params) {
        HttpData.getInstance().getWeChatInfo(params, new BaseObserver<WeChatData>(context) {
            @Override
            public void onSuccess(WeChatData data) {
                view.onGetWeChatFinished(data);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }
}
