/*
 * Turns screen actions into model calls: searchWorker builds the request parameters and passes
 * them to an AppointOrderModel created with the same view and activity.
 */
package com.lorvevel.hemu.merchant.main.order.appoint;

import android.app.Activity;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class AppointOrderPresenter extends BasePresenter<AppointOrderView> {
    Activity activity;
    AppointOrderModel model;
    AppointOrderView view;

    public AppointOrderPresenter(Activity activity, AppointOrderView view) {
        this.view = view;
        this.activity = activity;
        model = new AppointOrderModel(view, activity);
    }

    public void searchWorker(String site_id) {
        Map<String, String> params = new HashMap<>();
        // Each search uses a fresh map with type fixed to worker and the given site_id; a null
        // site_id is stored as a null value.
        params.put("type", "worker");
        params.put("site_id", site_id);
        model.searchWorker(params);
    }

    public void dispatchOrder() {
    }
}
