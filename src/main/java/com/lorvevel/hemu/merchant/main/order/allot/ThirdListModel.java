/*
 * Requests one page of third parties through HttpData and passes the parsed ThirdListData to the
 * view's finishData. On failure it runs only BaseObserver's default handling, so the view is not
 * told.
 */
package com.lorvevel.hemu.merchant.main.order.allot;

import android.content.Context;

import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

public class ThirdListModel {
    ThirdListView      view;
    private Context            context;

    public ThirdListModel(ThirdListView view, Context context) {
        this.view = view;
        this.context = context;
    }


    /**
     * page is the string from getPage, for example "1".
     */
    public void getThirdList(String page) {
        HttpData.getInstance().getThirdList(page,new BaseObserver<ThirdListData>(context) {
            @Override
            public void onSuccess(ThirdListData data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }
}
