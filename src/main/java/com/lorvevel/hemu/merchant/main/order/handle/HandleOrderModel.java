/*
 * Sends the order handling request through the shared HttpData client, using the order id and the
 * parameter map from HandleOrderPresenter. On success it calls the view's finishData. Failures are
 * left to BaseObserver's own onFailure, so the view gets no callback for them.
 */
package com.lorvevel.hemu.merchant.main.order.handle;

import android.content.Context;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

import java.util.Map;

public class HandleOrderModel {
    HandleOrderView view;
    private Context context;

    public HandleOrderModel(HandleOrderView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * 处理工单
     *
     * @param map
     */
    public void handleOrder(String id, Map<String, String> map) {
        HttpData.getInstance().handleOrder(id, map, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk data) {
                view.finishData(data);

            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);

            }
        });
    }
}
