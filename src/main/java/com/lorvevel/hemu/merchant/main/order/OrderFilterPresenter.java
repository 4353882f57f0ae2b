/*
 * Passes filter screen requests to an OrderFilterModel that reports straight back to the same
 * view.
 */
package com.lorvevel.hemu.merchant.main.order;

import android.app.Activity;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

public class OrderFilterPresenter extends BasePresenter<OrderFilterView> {
    OrderFilterView view;
    Activity activity;
    OrderFilterModel model;

    public OrderFilterPresenter(Activity activity, OrderFilterView view) {
        this.view = view;
        this.activity = activity;
        model = new OrderFilterModel(view, activity);
    }

    public void getCompanyServices(){
        model.getCompanyServices();
    }

    public void getOrderList(String page) {
        // The url is read from the view on each call, so a link changed on the view applies to the
        // next page asked for.
        String url = view.getUrl();
        model.getOrderListByFilter(url,page);
    }
}
