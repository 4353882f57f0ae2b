/*
 * Contract the list screen fulfils: it supplies request values and receives the list page or the
 * apply result.
 */
package com.lorvevel.hemu.merchant.main.order.item;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.mvp.view.BaseView;

public interface ServiceItemView extends BaseView {
    void finishData(ServiceItemData data);

    void finishData(IsOk data);

    String getPage();

    String getOrderId();

    String getProjectId();
}
