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

    public void getHomeData(final String page) {
        HttpData.getInstance().getHomeData(page, new BaseObserver<HomeData>(context) {
            @Override
            public void onSuccess(HomeData data) {
                // Forwards the data untouched, with the page it was asked for.
                HomeFragmentModel.this.view.finishData(data, page);
            }

            @Override
            public void onFailure(int code, String message) {
                // After the base handler the view gets null, so it can give the failed page back.
                super.onFailure(code, message);
                HomeFragmentModel.this.view.finishData(null, page);
            }
        });
    }

}
