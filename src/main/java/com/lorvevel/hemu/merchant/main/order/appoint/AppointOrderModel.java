/*
 * Sends worker searches and order dispatches through the HttpData singleton and reports each
 * success to the AppointOrderView it was built with; failures go to BaseObserver's own handling.
 */
package com.lorvevel.hemu.merchant.main.order.appoint;

import android.content.Context;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.main.order.allot.SiteData;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

import java.util.Map;

public class AppointOrderModel {
    AppointOrderView view;
    private Context context;

    public AppointOrderModel(AppointOrderView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * params are forwarded unchanged to searchSite; the SiteData response is passed to
     * finishData(SiteData).
     */
    public void searchWorker(Map<String, String> params) {
        HttpData.getInstance().searchSite(params, new BaseObserver<SiteData>(context) {
            @Override
            public void onSuccess(SiteData data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String message) {
                // Calling only super keeps the base error handling, and the view receives no
                // failure callback.
                super.onFailure(code, message);
            }
        });
    }

    /**
     * id selects the order, and orderType is passed after the observer; success reaches
     * finishData(IsOk).
     */
    public void dispatchOrder(String id, Map<String, String> params, int orderType) {
        HttpData.getInstance().dispatchOrder(id, params, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        }, orderType);
    }
}
