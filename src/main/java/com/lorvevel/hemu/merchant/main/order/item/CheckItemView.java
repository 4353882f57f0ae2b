/*
 * Contract the review presenter and model use to read input and report success.
 */
package com.lorvevel.hemu.merchant.main.order.item;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.mvp.view.BaseView;

public interface CheckItemView extends BaseView {
    void finishData(IsOk data);

    String getItemId();

    int getState();

    String getRefuseInfo();
}
