/*
 * Relays a support request from the view to a model it builds itself, reading the page at call
 * time so each call uses the view's current page.
 */
package com.lorvevel.hemu.merchant.main.order.handle;

import android.app.Activity;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

public class SupportPresenter extends BasePresenter<SupportView> {

    Activity activity;
    SupportModel model;
    SupportView view;

    public SupportPresenter(Activity activity, SupportView view) {
        this.view = view;
        this.activity = activity;
        model = new SupportModel(view, activity);
    }

    public void getSupport() {
        String page = view.getPage();
        model.getSupport(page);

    }
}
