/*
 * Callbacks used to read the mobile, new password and code, and to report a successful reset.
 */
package com.lorvevel.hemu.merchant.main.login;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.mvp.view.BaseView;

public interface ForgetPwdView extends BaseView {

    String getPhone();

    String getPwd();

    String getCode();

    void finishData(IsOk forgetPwd);

}
