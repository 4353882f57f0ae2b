/*
 * Connects the view to the model. getThirdList reads the page from the view at call time and
 * passes it to a model built with the same view, using the activity as context.
 */
package com.lorvevel.hemu.merchant.main.order.allot;

import android.app.Activity;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

public class ThirdListPresenter extends BasePresenter<ThirdListView> {

    ThirdListView view;
    Activity      activity;
    ThirdListModel model;

    public ThirdListPresenter(Activity activity, ThirdListView view) {
        this.view = view;
        this.activity = activity;
        model = new ThirdListModel(view, activity);
    }


    public void getThirdList() {
        String page = view.getPage();
        model.getThirdList(page);
    }


}
