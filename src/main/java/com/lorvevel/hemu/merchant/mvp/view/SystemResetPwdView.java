/*
 * View contract that supplies a password, code and mobile number, and receives a LoginEntity or an
 * error code and message.
 */
package com.lorvevel.hemu.merchant.mvp.view;

import com.lorvevel.hemu.merchant.entity.LoginEntity;

public interface SystemResetPwdView  extends BaseView{

    String getPassword();

    String getCode();

    String getMobile();

    void finishData(LoginEntity loginEntity);

    void finishDataError(int code,String msg);
}
