/*
 * Turns the view's current url and an int page into a request on OrderListModel, which reports
 * back to the same view.
 */
package com.lorvevel.hemu.merchant.main.order;

import android.app.Activity;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

public class OrderListPresenter extends BasePresenter<OrderListView> {
    OrderListView view;
    Activity activity;
    OrderListModel model;

    public OrderListPresenter(Activity activity, OrderListView view) {
        this.view = view;
        this.activity = activity;
        model = new OrderListModel(view, activity);
    }

    public void getOrderList(int page) {
        String url = view.getUrl();
        // The page is sent as a decimal string, e.g. 2 becomes "2".
        model.getOrderList(url,""+page);
    }
}
