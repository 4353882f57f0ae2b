/*
 * Sends a site search request with the given parameters through HttpData and hands a successful
 * SiteData response to the view's finishData. On failure it only does what BaseObserver's own
 * onFailure does, and the view gets no callback.
 */
package com.lorvevel.hemu.merchant.main.order.allot;

import android.content.Context;

import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

import java.util.Map;

public class AllotOrderModel {
    AllotOrderView view;
    private Context context;
    public AllotOrderModel(AllotOrderView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void searchSite(Map<String, String> params) {
        HttpData.getInstance().searchSite(params, new BaseObserver<SiteData>(context){

            @Override
            public void onSuccess(SiteData data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }
}
