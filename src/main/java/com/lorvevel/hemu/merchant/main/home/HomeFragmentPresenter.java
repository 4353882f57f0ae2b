/*
 * Passes order list requests from the fragment to a HomeFragmentModel, built with the same view
 * and with the activity as Context; its callbacks go straight back to the view.
 */
package com.lorvevel.hemu.merchant.main.home;

import android.app.Activity;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

/**
 * 功能描述： 工作台主页 业务处理
 */


public class HomeFragmentPresenter extends BasePresenter<HomeFragmentView> {
    HomeFragmentView view;
    Activity activity;
    HomeFragmentModel model;

    public HomeFragmentPresenter(Activity activity, HomeFragmentView view) {
        this.view = view;
        this.activity = activity;
        model = new HomeFragmentModel(view, activity);
    }
    

    /**
     * The page text is forwarded unchanged.
     */
    public void getOrderList(String page) {
        model.getHomeData(page);
    }

    
}
