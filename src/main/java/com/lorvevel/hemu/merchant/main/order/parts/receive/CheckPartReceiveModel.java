/*
 * Sends a returned part's courier details to the server through HttpData and reports a success to
 * the CheckPartReceiveView through finishData. On failure only the base observer's handling runs.
 */
package com.lorvevel.hemu.merchant.main.order.parts.receive;

import android.content.Context;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

import java.util.Map;

/**
 * 返件确认Model
 * 
 */

public class CheckPartReceiveModel {
    private Context context;
    private CheckPartReceiveView view;

    public CheckPartReceiveModel(Context context, CheckPartReceiveView view) {
        this.context = context;
        this.view = view;
    }

    public void workerConfirmPart(String partId, Map<String, String> params) {
        // partId addresses the part; params holds the fields the presenter collected.
        HttpData.getInstance().workerConfirmPart(partId, params, new BaseObserver<IsOk>(context){
            @Override
            public void onSuccess(IsOk isOk) {
                view.finishData(isOk);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }
}
