/*
 * Implemented by the confirm screen: the model reports outcomes through it, and the presenter
 * reads the order id from it.
 */
package com.lorvevel.hemu.merchant.main.order.add;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.mvp.view.BaseView;

public interface ConfirmAddOrderView extends BaseView {

    void finishData(IsOk data);
    void finishFailure(int error,String message);

    String getOrderId();
}
