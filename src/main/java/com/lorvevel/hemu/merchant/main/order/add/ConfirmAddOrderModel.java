/*
 * Sends the confirm-order request through HttpData with the given order id and forwards the
 * outcome to the view. On success the view gets the parsed IsOk. On failure it gets the error code
 * and message, after the base observer's own failure handling has run.
 */
package com.lorvevel.hemu.merchant.main.order.add;

import android.content.Context;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

public class ConfirmAddOrderModel {
    private Context context;
    private ConfirmAddOrderView view;

    public ConfirmAddOrderModel(Context context, ConfirmAddOrderView view) {
        this.context = context;
        this.view = view;
    }

    public void confirmOrder(String id){
        HttpData.getInstance().confirmOrder(id, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int errorcode, String message) {
                super.onFailure(errorcode, message);
                view.finishFailure(errorcode,message);
            }
        });
    }
}
