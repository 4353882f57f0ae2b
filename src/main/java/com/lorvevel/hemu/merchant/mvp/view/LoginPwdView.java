/*
 * View contract that supplies a mobile number and password, and receives the resulting
 * LoginEntity.
 */
package com.lorvevel.hemu.merchant.mvp.view;

import com.lorvevel.hemu.merchant.entity.LoginEntity;

public interface LoginPwdView extends BaseView {
    public static final int WARN_TYPE_1=0X201;

    void finishData(LoginEntity bean);

    String getMobile();
    String getPwd();

}
