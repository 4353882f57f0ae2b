/*
 * Fetches the data the order filter screen needs over HttpData and hands each result to the
 * matching finishData overload on the view given to the constructor. Both requests run
 * asynchronously through a BaseObserver bound to the context, so results arrive after the call has
 * returned.
 */
package com.lorvevel.hemu.merchant.main.order;

import android.content.Context;

import com.lorvevel.hemu.merchant.main.order.add.CompanyServiceData;
import com.lorvevel.hemu.merchant.main.work.OrderListData;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

public class OrderFilterModel {
    private Context context;
    OrderFilterView view;

    public OrderFilterModel(OrderFilterView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void getCompanyServices(){
        HttpData.getInstance().getCompanyServices("1", new BaseObserver<CompanyServiceData>(context) {
            @Override
            public void onSuccess(CompanyServiceData data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure only BaseObserver's own handling runs; the view gets no finishData
                // call, so whatever loading state it shows is left as it is.
                super.onFailure(code, msg);
            }
        });
    }

    /**
     * Same request as OrderListModel.getOrderList, but delivered to the filter view's finishData
     * overload.
     */
    public void getOrderListByFilter(String url, String page) {
        HttpData.getInstance().getOrder(url, page, new BaseObserver<OrderListData>(context) {
            @Override
            public void onSuccess(OrderListData data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });

    }
}
