/*
 * Sends each product request through HttpData and passes every successful response to the matching
 * ChooseProductView callback. The first load goes to finishData, category and customer product
 * lists go to finishDataRight, and a single product's detail goes to finishDataDetail. Failures
 * are left to BaseObserver's inherited handling, so the view gets no callback on error. The page
 * arrives as a string, already converted by the presenter.
 */
package com.lorvevel.hemu.merchant.main.order.product;

import android.content.Context;

import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

public class ChooseProductModel {

    private Context context;
    private ChooseProductView chooseProductView;

    public ChooseProductModel(Context context, ChooseProductView chooseProductView) {
        this.context = context;
        this.chooseProductView = chooseProductView;
    }

    public void getProduct(String customer_id, String page) {
        // HttpData takes page first, the reverse of this method's own argument order.
        HttpData.getInstance().productCats(page, customer_id, new BaseObserver<ChooseProductData>(context) {
            @Override
            public void onSuccess(ChooseProductData data) {
                chooseProductView.finishData(data);
            }

            @Override
            public void onFailure(int code, String error) {
                // Only the inherited handling runs and no view callback is made, so the lists keep
                // their previous content.
                super.onFailure(code, error);
            }
        });
    }

    /**
     * The first argument is a category id, passed in from getCatId.
     */
    public void getProductDetail(String catId, String page) {
        HttpData.getInstance().getProductDetail(page, catId, new BaseObserver<RightData>(context) {
            @Override
            public void onSuccess(RightData data) {
                chooseProductView.finishDataRight(data);
            }

            @Override
            public void onFailure(int code, String error) {
                super.onFailure(code, error);
            }
        });
    }

    public void getProductByCustomer(String customer_id, String page) {
        HttpData.getInstance().getProductByCustomer(page, customer_id, new BaseObserver<RightData>(context) {
            @Override
            public void onSuccess(RightData data) {
                chooseProductView.finishDataRight(data);
            }

            @Override
            public void onFailure(int code, String error) {
                super.onFailure(code, error);
            }
        });
    }

    /**
     * The first argument is the customer id from the presenter and the second is the product id,
     * passed on in that order.
     */
    public void getProductInfoByCustomer(String id, String product_id) {
        HttpData.getInstance().getProductInfoByCustomer(id, product_id, new BaseObserver<ProductDetailData>(context) {
            @Override
            public void onSuccess(ProductDetailData data) {
                chooseProductView.finishDataDetail(data);
            }

            @Override
            public void onFailure(int code, String error) {
                super.onFailure(code, error);
            }
        });
    }
}
