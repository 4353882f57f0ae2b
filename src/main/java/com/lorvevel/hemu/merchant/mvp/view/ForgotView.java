/*
 * View contract that supplies a phone number and code, and receives a code request's start, result
 * or error.
 */
package com.lorvevel.hemu.merchant.mvp.view;

import com.lorvevel.hemu.merchant.entity.IsOk;

public interface ForgotView extends BaseView{
    void finishCodeData(IsOk bean);

    void onStartGetCode();

    void finishCodeError(int code, String msg);

    String getPhonenum();

    String getCode();
}
