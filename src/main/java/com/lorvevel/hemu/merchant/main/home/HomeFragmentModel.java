package com.lorvevel.hemu.merchant.main.home;

import android.content.Context;

import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

/**
 * 功能描述： 首页-model
 */


public class HomeFragmentModel {
    HomeFragmentView view;
    private Context context;

    /**
     * The view passed here receives the results directly, bypassing the presenter.
     */
    public HomeFragmentModel(HomeFragmentView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void getHomeData(String page) {
        HttpData.getInstance().getHomeData(page, new BaseObserver<HomeData>(context) {
            @Override
            public void onSuccess(HomeData data) {
                // Forwards the data untouched; finishData ignores a null.
                HomeFragmentModel.this.view.finishData(data);
            }

            @Override
            public void onFailure(int code, String message) {
                // Failures only reach the base handler; the view is not told, so refresh state and
                // the page counter stay as they were.
                super.onFailure(code, message);
            }
        });
    }

}
