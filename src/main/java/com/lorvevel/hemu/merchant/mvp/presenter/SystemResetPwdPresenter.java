/*
 * Validates the new password from the reset screen and, if it passes, sends code, password and
 * mobile to SystemResetPwdModel. Only the password goes through a check here; code and mobile are
 * read from the view as they are.
 */
package com.lorvevel.hemu.merchant.mvp.presenter;

import com.lorvevel.hemu.merchant.mvp.model.SystemResetPwdModel;
import com.lorvevel.hemu.merchant.mvp.view.SystemResetPwdView;
import com.lorvevel.hemu.merchant.utils.GEditTextUtil;

import java.util.HashMap;
import java.util.Map;

public class SystemResetPwdPresenter extends BasePresenter<SystemResetPwdView> {
    SystemResetPwdView systemResetPwdView;
    SystemResetPwdModel systemResetPwdModel;

    public SystemResetPwdPresenter(SystemResetPwdView systemResetPwdView) {
        this.systemResetPwdView = systemResetPwdView;
        systemResetPwdModel = new SystemResetPwdModel(systemResetPwdView, context);
    }

    public void postWorkerRepwd() {
        String password = systemResetPwdView.getPassword();
        // When the check fails, a toast is shown and nothing is sent, so the model's loading
        // indicator never appears.
        if (!GEditTextUtil.checkPassword(password)) {
            // The true flag is passed to checkPasswordError along with the password to get the
            // message to show.
            systemResetPwdView.showToast(GEditTextUtil.checkPasswordError(password,true));
        } else {
            Map<String, String> map = new HashMap();
            map.put("code", systemResetPwdView.getCode());
            map.put("password", password);
            map.put("mobile", systemResetPwdView.getMobile());
            // The model shows the loading indicator before this request and hides it in both
            // callbacks.
            systemResetPwdModel.postWorkerRepwd(map);
        }
    }
}
