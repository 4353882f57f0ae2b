/*
 * View contract that supplies a phone number, receives an IsOk result and switches the warning by
 * type.
 */
package com.lorvevel.hemu.merchant.mvp.view;

import com.lorvevel.hemu.merchant.entity.IsOk;

public interface LoginView extends BaseView {
    public static final int WARN_TYPE_1 = 0X201;
    String getPhone();

    void finishData(IsOk entity);

    void changeWarn(int type);
}
