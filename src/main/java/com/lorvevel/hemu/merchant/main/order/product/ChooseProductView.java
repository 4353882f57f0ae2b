/*
 * Contract between the presenter and the screen: two getters the presenter reads ids from, and
 * three callbacks through which the model delivers results.
 */
package com.lorvevel.hemu.merchant.main.order.product;

import com.lorvevel.hemu.merchant.mvp.view.BaseView;

public interface ChooseProductView extends BaseView {

    String getCustomerId();
    String getCatId();
    void finishData(ChooseProductData data);
    void finishDataRight(RightData data);
    void finishDataDetail(ProductDetailData data);
}
