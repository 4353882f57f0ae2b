/*
 * Callbacks the model and presenter use on the screen: one finishData per response type, plus page
 * and order id getters.
 */
package com.lorvevel.hemu.merchant.main.order.appoint;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.main.order.allot.SiteData;
import com.lorvevel.hemu.merchant.mvp.view.BaseView;

public interface AppointOrderView extends BaseView {
    void finishData(IsOk data);

    void finishData(SiteData data);

    String getPage();

    String getOrderId();
}
