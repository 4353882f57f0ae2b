/*
 * Sends the fee review to HttpData.confirmFee with the id and the form map, and on success passes
 * the IsOk result to the view's finishData. Failures go only to BaseObserver's own onFailure, so
 * this path neither notifies the view nor closes the screen.
 */
package com.lorvevel.hemu.merchant.main.order.fee;

import android.content.Context;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

import java.util.Map;

public class CheckFeeModel {
    private Context context;
    private CheckFeeView view;

    public CheckFeeModel(Context context, CheckFeeView view) {
        this.context = context;
        this.view = view;
    }

    public void confirmFee(String id, Map<String, String> map) {
        HttpData.getInstance().confirmFee(id, map, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code ,String msg){
                super.onFailure(code ,msg);
            }
        });

    }
}
