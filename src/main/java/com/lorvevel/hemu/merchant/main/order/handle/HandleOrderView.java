/*
 * View contract that supplies order id, state, technicals id and refuse content, and takes an IsOk
 * result through finishData.
 */
package com.lorvevel.hemu.merchant.main.order.handle;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.mvp.view.BaseView;

public interface HandleOrderView extends BaseView {

    void finishData(IsOk isOk);

    String getOrderId();

    String getState();

    String getTechnicalsId();

    String getRefuseContent();

}
