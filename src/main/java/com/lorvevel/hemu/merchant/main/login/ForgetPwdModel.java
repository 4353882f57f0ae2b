/*
 * Sends the new-password request through the HttpData singleton. On success it calls the view's
 * finishData; failures get only BaseObserver's default handling, so the screen stays open.
 */
package com.lorvevel.hemu.merchant.main.login;

import android.content.Context;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

import java.util.Map;

public class ForgetPwdModel {

    ForgetPwdView forgetPwdView;
    private Context context;

    public ForgetPwdModel(ForgetPwdView forgetPwdView, Context context) {
        this.forgetPwdView = forgetPwdView;
        this.context = context;
    }

    public void submitNewPwd(Map<String, String> maps) {
        HttpData.getInstance().submitNewPwd(maps, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(
                    IsOk isOk) {
                forgetPwdView.finishData(isOk);
            }

            @Override
            public void onFailure(int errCode, String message) {
                // The view is not notified here, so no navigation happens after a failed reset.
                super.onFailure(errCode, message);
            }
        });
    }

}
