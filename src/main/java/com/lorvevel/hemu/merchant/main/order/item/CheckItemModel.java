/*
 * Sends the review for one item over HttpData. A success reaches the view's finishData, while a
 * failure only gets BaseObserver's default handling, so the screen stays open.
 */
package com.lorvevel.hemu.merchant.main.order.item;

import android.content.Context;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

import java.util.Map;

public class CheckItemModel {
    private Context context;
    private CheckItemView view;

    public CheckItemModel(Context context, CheckItemView view) {
        this.context = context;
        this.view = view;
    }

    public void confirmProject(String id, Map<String,String> paramsMap){
        // Both the item id and the parameter map, which also holds that id, are passed.
        HttpData.getInstance().confirmProject(id, paramsMap, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }
}
