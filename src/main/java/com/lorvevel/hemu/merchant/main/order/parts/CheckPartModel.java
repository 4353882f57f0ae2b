/*
 * Sends the review form to the server through HttpData.confirmPart. On success it hands the reply
 * to the view's finishData so the screen can close.
 */
package com.lorvevel.hemu.merchant.main.order.parts;

import android.content.Context;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

import java.util.Map;

public class CheckPartModel {

    private Context context;
    private CheckPartView view;

    public CheckPartModel(Context context, CheckPartView view) {
        this.context = context;
        this.view = view;
    }

    public void confirmPart(String partId, Map<String, String> map) {
        HttpData.getInstance().confirmPart(partId, map, new BaseObserver<IsOk>(context) {

            @Override
            public void onSuccess(IsOk data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                // A failure goes only to BaseObserver's default handling. The view is not told, so
                // the screen stays open with its inputs kept.
                super.onFailure(statusCode, msg);
            }
        });

    }
}
