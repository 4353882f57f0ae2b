/*
 * Callbacks the presenter and model use to read the phone and code and to report a sent code or an
 * accepted code.
 */
package com.lorvevel.hemu.merchant.main.login;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.mvp.view.BaseView;

public interface ForgetCodeView extends BaseView {

    String getPhone();

    String getCode();

    void onStartGetCode();

    void finishData(IsOk isOk);

    void finishCodeData(IsOk isOk);

}
