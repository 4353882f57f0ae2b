/*
 * Reads the page, product id and type from the view at call time and hands them to the model,
 * which replies to that same view.
 */
package com.lorvevel.hemu.merchant.main.order.install;

import android.app.Activity;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

public class InstallPresenter extends BasePresenter<InstallView>{
    Activity activity;
    InstallView view;
    InstallModel model;

    public InstallPresenter(Activity activity, InstallView view) {
        super();
        this.view = view;
        this.activity = activity;
        // The model holds the view directly, so replies bypass the presenter.
        model = new InstallModel(view, activity);
    }

    public void getInstallMethod() {
        String page = view.getPage();
        String productId = view.getProductId();
        String type = view.getType();
        model.getInstallMethod(productId, type, page);
    }
}
