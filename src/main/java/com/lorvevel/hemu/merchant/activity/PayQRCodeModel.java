/*
 * Sends the two payment requests through HttpData and hands each successful response to the view.
 * Failures are left to BaseObserver's default handling, so the view is never told about them.
 */
package com.lorvevel.hemu.merchant.activity;

import android.content.Context;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

import java.util.Map;

public class PayQRCodeModel {
    private Context context;
    PayQRCodeView view;

    public PayQRCodeModel(PayQRCodeView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * id is the order id, and map carries pay_type and fee as built by the presenter; on success
     * the response goes to finishData.
     */
    public void getPayQR(String id, Map<String, String> map) {
        HttpData.getInstance().getPayQR(id, map, new BaseObserver<PayQRCodeData>(context) {
            @Override
            public void onSuccess(PayQRCodeData data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }

    public void getPayResult(String request_no, String order_id) {

        // On success the response goes to finishPayResultData, whatever the IsOk content.
        HttpData.getInstance().getPayResult(request_no,order_id,new BaseObserver<IsOk>(context) {

            @Override
            public void onSuccess(IsOk data) {
                view.finishPayResultData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }
}
