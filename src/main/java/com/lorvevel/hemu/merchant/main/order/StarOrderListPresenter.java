/*
 * Presenter for a paged order list: it reads the current page string from the view and asks a
 * model, built with the same view and activity, to load that page.
 */
package com.lorvevel.hemu.merchant.main.order;

import android.app.Activity;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

public class StarOrderListPresenter extends BasePresenter<StarOrderListView> {

    StarOrderListView view;
    Activity activity;
    StarOrderListModel model;

    public StarOrderListPresenter(Activity activity, StarOrderListView view) {
        this.view = view;
        this.activity = activity;
        this.model = new StarOrderListModel(view, activity);
    }


    public void getOrderList() {
        String page = view.getPage();
        model.getOrderList(page);
    }
}
