/*
 * Implemented by the order-detail screen. The three finish methods receive the model's results,
 * and the getters supply the ids and booked time the presenter reads.
 */
package com.lorvevel.hemu.merchant.main.order.detail;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.mvp.view.BaseView;

public interface OrderDetailView extends BaseView{
    void finishData(OrderDetailData data);

    void finishDataDelete(IsOk data);

    void finishDataStar(IsOk data);

    String getOrderId();

    String getWorkerId();

    String getBookTime();
}
