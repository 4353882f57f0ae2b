/*
 * Connects the view to ConfirmAddOrderModel. confirmOrder reads the order id from the view at call
 * time and passes it to the model, which reports results directly to the same view rather than
 * through this presenter.
 */
package com.lorvevel.hemu.merchant.main.order.add;

import android.content.Context;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

public class ConfirmAddOrderPresenter extends BasePresenter<ConfirmAddOrderView> {

    private Context context;
    private ConfirmAddOrderView addOrderView;
    private ConfirmAddOrderModel model;

    public ConfirmAddOrderPresenter(Context context, ConfirmAddOrderView addOrderView) {
        this.context = context;
        this.addOrderView = addOrderView;
        model = new ConfirmAddOrderModel(context,addOrderView);
    }

    public void confirmOrder(){

        String orderId = addOrderView.getOrderId();
        model.confirmOrder(orderId);
    }

}
