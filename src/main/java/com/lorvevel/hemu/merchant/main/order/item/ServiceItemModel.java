package com.lorvevel.hemu.merchant.main.order.item;

import android.content.Context;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

import java.util.Map;

/**
 * Network calls for the service item screen; successes go to the view, failures use the base
 * observer's default handling (a failed list page then reaches the view with no data).
 */
public class ServiceItemModel {
    private Context context;
    private ServiceItemView view;

    public ServiceItemModel(Context context, ServiceItemView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * The id is the order id; page is the 1-based page as a string.
     */
    public void getServiceProject(String id,String page){
        HttpData.getInstance().getServiceProject(id, page, new BaseObserver<ServiceItemData>(context) {
            @Override
            public void onSuccess(ServiceItemData data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                view.finishData((ServiceItemData) null);
            }
        });
    }

    /**
     * The order id goes alongside the body map, which holds the chosen project id.
     */
    public void applyProject(String id, Map<String,String> paramsMap){
        HttpData.getInstance().applyProject(id, paramsMap, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                // No view callback, so the list stays open after a failed apply.
                super.onFailure(code, msg);
            }
        });
    }
}
