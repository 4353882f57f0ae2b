/*
 * Builds the site search request from the view's address and passes it to AllotOrderModel. When no
 * address is set, it shows a toast instead and sends nothing.
 */
package com.lorvevel.hemu.merchant.main.order.allot;

import android.app.Activity;
import android.text.TextUtils;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class AllotOrderPresenter extends BasePresenter<AllotOrderView> {
    AllotOrderView view;
    Activity activity;
    AllotOrderModel model;

    public AllotOrderPresenter(Activity activity, AllotOrderView view) {
        this.view = view;
        this.activity = activity;
        model = new AllotOrderModel(view, activity);
    }

    public void searchSite() {
        Map<String, String> params = new HashMap<>();
        String address = view.getAddress();
        if (TextUtils.isEmpty(address)) {
            view.showToast("请选择地址");
        } else {
            // The request carries the comma-joined region as search_site and the fixed type
            // "site".
            params.put("search_site", address);
            params.put("type", "site");
            model.searchSite(params);
        }
    }
}
