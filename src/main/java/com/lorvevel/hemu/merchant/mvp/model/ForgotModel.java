/*
 * Sends the two network requests of the forgot-password flow: asking for a verification code and
 * submitting it. getCode relies only on the shared BaseObserver failure handling and calls the
 * view on neither outcome. submitCode reports success to finishCodeData and reports failure to
 * finishCodeError after the base handling.
 */
package com.lorvevel.hemu.merchant.mvp.model;

import android.content.Context;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.mvp.view.ForgotView;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

import java.util.Map;

public class ForgotModel {
    ForgotView forgotView;
    Context context;

    public ForgotModel(ForgotView forgotView, Context context) {
        this.forgotView = forgotView;
        this.context = context;
    }

    public void getCode(Map<String, String> map) {
        // The presenter calls onStartGetCode on the view before this request; nothing in these
        // callbacks reports back to the view.
        HttpData.getInstance().getCode(map, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk isOk) {

            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    public void submitCode(Map<String, String> map) {
        HttpData.getInstance().submitCode(map, new BaseObserver<IsOk>(context) {

            @Override
            public void onSuccess(IsOk isOk) {
                forgotView.finishCodeData(isOk);
            }

            @Override
            public void onFailure(int code, String message) {
                // The base failure handling runs first, then the view receives the raw code and
                // message so it can react to a rejected code.
                super.onFailure(code, message);
                forgotView.finishCodeError(code, message);
            }
        });
    }
}
