/*
 * Turns the activity's requests into model calls. Each method reads the customer or category id
 * back from the view at call time, converts the page number to a string, and lets the model
 * deliver the result to the view.
 */
package com.lorvevel.hemu.merchant.main.order.product;

import android.content.Context;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

public class ChooseProductPresenter extends BasePresenter<ChooseProductView> {

    private Context context;
    private ChooseProductView view;

    private ChooseProductModel model;
    public ChooseProductPresenter(Context context, ChooseProductView view) {
        this.context = context;
        this.view = view;
        model = new ChooseProductModel(context, view);
    }

    public void getProduct(int page) {
        String customer_id = view.getCustomerId();
        // Concatenating with an empty string turns the page 1 into "1".
        model.getProduct(customer_id, "" + page);
    }

    public void getProductDetail(int page) {
        String catId = view.getCatId();
        model.getProductDetail(catId, "" + page);
    }

    public void getProductByCustomer(int page) {
        String customer_id = view.getCustomerId();
        model.getProductByCustomer(customer_id, "" + page);
    }

    public void getProductInfoByCustomer(String product_id) {
        String customer_id = view.getCustomerId();
        // Concatenating with an empty string turns a null product_id into the text "null" instead
        // of passing null.
        model.getProductInfoByCustomer(customer_id, "" + product_id);
    }
}
