/*
 * Requests one page of support entries through the shared HttpData instance and answers the view
 * through finishData on both success and failure; on failure the base observer's own handling runs
 * before the null answer.
 */
package com.lorvevel.hemu.merchant.main.order.handle;

import android.content.Context;

import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

public class SupportModel {
    private Context context;
    SupportView view;

    public SupportModel(SupportView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void getSupport(String page) {
        HttpData.getInstance().getSupport(page, new BaseObserver<SupportData>(context) {

            @Override
            public void onSuccess(SupportData supportData) {
                // A successful response reaches the view with its data; a failure with none.
                SupportModel.this.view.finishData(supportData);
            }

            @Override
            public void onFailure(int errCode, String msg) {
                super.onFailure(errCode, msg);
                SupportModel.this.view.finishData(null);
            }
        });
    }
}
