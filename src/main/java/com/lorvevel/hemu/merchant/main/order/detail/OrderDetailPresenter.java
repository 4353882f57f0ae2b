/*
 * Turns the screen's actions into model requests. It reads the order id, and for booking the
 * chosen time, from the view at each call, so changes made between calls are picked up. The model
 * is built with the same view, so results go straight to the view and never pass through the
 * presenter.
 */
package com.lorvevel.hemu.merchant.main.order.detail;

import android.app.Activity;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {
    Activity activity;
    OrderDetailModel model;
    OrderDetailView view;

    public OrderDetailPresenter(Activity activity, OrderDetailView view) {
        this.view = view;
        this.activity = activity;
        // The activity serves as the Context the model gives to its network observers.
        model = new OrderDetailModel(view, activity);
    }

    public void getOrderDetail(){
        String order_id = view.getOrderId();
        model.getOrderDetail(order_id);
    }

    /**
     * A null or empty msg_id leads the model to fall back to the request without a message id.
     */
    public void getOrderDetail(String msg_id){
        String order_id = view.getOrderId();
        model.getOrderDetail(order_id, msg_id);
    }

    public void starOrder(){
        String order_id = view.getOrderId();
        model.starOrder(order_id);
    }

    public void delStarOrder(){
        String order_id = view.getOrderId();
        model.delStarOrder(order_id);
    }

    public void deleteOrder(){
        String order_id = view.getOrderId();
        model.deleteOrder(order_id);
    }

    /**
     * Books the time the view picked (getBookTime) for the order.
     */
    public void bookOrder(){
        String order_id = view.getOrderId();
        model.bookOrder(order_id, view.getBookTime());
    }
}
