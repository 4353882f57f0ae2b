/*
 * Sends one page request for an order link through HttpData and reports the parsed OrderListData
 * to the view's finishData once the BaseObserver callback runs.
 */
package com.lorvevel.hemu.merchant.main.order;

import android.content.Context;

import com.lorvevel.hemu.merchant.main.work.OrderListData;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

public class OrderListModel {
    private Context context;
    OrderListView view;

    public OrderListModel(OrderListView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void getOrderList(String url, String page) {
        HttpData.getInstance().getOrder(url, page, new BaseObserver<OrderListData>(context) {
            @Override
            public void onSuccess(OrderListData data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure reaches the view as null data, so its spinners stop and its page is given back.
                view.finishData(null);
                // finishData(null) runs before the base failure handling, so the view's page and
                // spinners are settled first.
                super.onFailure(code, msg);
            }
        });

    }

}
