/*
 * Callbacks and getters that the allot presenter and model use to read the screen's state and
 * return results to it.
 */
package com.lorvevel.hemu.merchant.main.order.allot;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.mvp.view.BaseView;

import java.util.List;

public interface AllotOrderView extends BaseView {
    void finishData(SiteData data);
    void finishData(IsOk data);
    int getFlag();
    String getOrderId();
    String getAddress();
    List<ThirdListData.ThirdBean> getThirdList();
    String getSiteId();
}
