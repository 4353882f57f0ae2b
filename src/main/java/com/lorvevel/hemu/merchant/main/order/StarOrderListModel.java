package com.lorvevel.hemu.merchant.main.order;

import android.content.Context;

import com.lorvevel.hemu.merchant.main.work.OrderListData;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

/**
 * Fetches one page of starred orders; a failure reaches the view as null data.
 */
public class StarOrderListModel {
    private Context context;
    StarOrderListView view;

    public StarOrderListModel(StarOrderListView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void getOrderList(String page) {
        // Unlike the other list models, this call takes no URL.
        HttpData.getInstance().getStarOrder( page, new BaseObserver<OrderListData>(context) {
            @Override
            public void onSuccess(OrderListData data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure reaches the view as null data, so a load more's page is given back.
                view.finishData(null);
                super.onFailure(code, msg);
            }
        });

    }
}
