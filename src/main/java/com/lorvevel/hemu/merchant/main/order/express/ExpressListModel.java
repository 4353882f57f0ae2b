/*
 * Requests the company express list from HttpData and passes a successful result straight to the
 * view's finishData. Failures go only to BaseObserver's own onFailure, so the view gets no
 * callback for them.
 */
package com.lorvevel.hemu.merchant.main.order.express;

import android.content.Context;

import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

import java.util.List;

public class ExpressListModel {
    private Context context;
    ExpressListView view;
    public ExpressListModel(ExpressListView view, Context context) {
        this.view=view;
        this.context=context;
    }

    public void getCompanyExpress() {
        HttpData.getInstance().getCompanyExpress(new BaseObserver<List<String>>(context) {
            @Override
            public void onSuccess(List<String> data) {
                view.finishData(data);
            }
            @Override
            public void onFailure(int code ,String msg){
                super.onFailure(code ,msg);
            }
        });
    }
}
