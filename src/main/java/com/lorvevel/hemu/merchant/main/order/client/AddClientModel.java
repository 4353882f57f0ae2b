/*
 * Posts the customer fields to HttpData.submitAddClient and, on success, calls finishData on the
 * view given at construction; failures go to BaseObserver.
 */
package com.lorvevel.hemu.merchant.main.order.client;

import android.content.Context;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

import java.util.Map;

public class AddClientModel {
    private Context context;
    private AddClientView addClientView;

    public AddClientModel(Context context, AddClientView addClientView) {
        this.context = context;
        this.addClientView = addClientView;
    }

    public void submitAddClient(Map<String, String> params) {
        HttpData.getInstance().submitAddClient(params, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk isOk) {
                addClientView.finishData(isOk);
            }

            @Override
            public void onFailure(int code, String message) {
                // Only delegates to the base handler, so the view is not told about errors and the
                // screen stays open.
                super.onFailure(code, message);
            }
        });
    }
}
