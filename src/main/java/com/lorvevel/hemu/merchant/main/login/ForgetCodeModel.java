/*
 * Sends the two password-recovery requests through the HttpData singleton and routes successful
 * IsOk responses back to the view. getCode reports through finishData and submitCode through
 * finishCodeData. Failures go only to BaseObserver's own onFailure, so the view receives no
 * callback on error.
 */
package com.lorvevel.hemu.merchant.main.login;

import android.content.Context;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

import java.util.Map;

public class ForgetCodeModel {

    ForgetCodeView forgetCodeView;
    private Context context;

    public ForgetCodeModel(ForgetCodeView forgetCodeView, Context context) {
        this.forgetCodeView = forgetCodeView;
        this.context = context;
    }

    public void getCode(Map<String, String> maps) {
        HttpData.getInstance().getCode(maps, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(
                    IsOk isOk) {
                forgetCodeView.finishData(isOk);
            }

            @Override
            public void onFailure(int errCode, String message) {
                // Only the base handling runs here; the screen is not told, so it stays as it was.
                super.onFailure(errCode, message);
            }
        });
    }

    public void submitCode(Map<String, String> maps) {
        HttpData.getInstance().submitCode(maps, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(
                    IsOk isOk) {
                forgetCodeView.finishCodeData(isOk);
            }

            @Override
            public void onFailure(int errCode, String message) {
                // As with getCode, the view is not notified on failure, so finishCodeData never
                // runs and no navigation happens.
                super.onFailure(errCode, message);
            }
        });
    }

}
