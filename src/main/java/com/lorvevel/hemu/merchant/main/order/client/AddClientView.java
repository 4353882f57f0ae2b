/*
 * Form getters and the success callback through which the add-client presenter and model reach the
 * screen.
 */
package com.lorvevel.hemu.merchant.main.order.client;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.mvp.view.BaseView;

public interface AddClientView extends BaseView {
    String getProvince();

    String getCity();

    String getArea();

    String getName();

    String getMobile();

    String getAddress();

    void finishData(IsOk isOk);
}
