package com.lorvevel.hemu.merchant.main.order.install;

import android.content.Context;

import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

/**
 * Runs the method-list request and hands its reply to the view (none on a failure).
 */
public class InstallModel {
    InstallView view;
    private Context context;

    public InstallModel(InstallView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void getInstallMethod(String productId, String type, String page) {
        // The call takes page first, then product id and type, unlike this method's own order.
        HttpData.getInstance().getInstallMethod(page, productId, type, new BaseObserver<InstallMethodData>(context) {
            @Override
            public void onSuccess(InstallMethodData data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String message) {
                // After the base observer's default handling, the view is told with no data.
                super.onFailure(code, message);
                view.finishData(null);
            }
        });
    }
}
