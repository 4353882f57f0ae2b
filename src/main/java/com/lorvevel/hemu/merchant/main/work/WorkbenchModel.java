/*
 * Fetches the platform data over HTTP and reports the outcome to the workbench view through
 * finishData. On success the parsed PlatformData is forwarded; on failure the shared BaseObserver
 * failure handling runs before the view is told.
 */
package com.lorvevel.hemu.merchant.main.work;

import android.content.Context;

import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

public class WorkbenchModel {
    WorkbenchView view;
    private Context context;

    public WorkbenchModel(WorkbenchView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void getPlatform() {
        // Returns nothing; the view receives the result only through the observer callbacks below.
        HttpData.getInstance().getPlatform(new BaseObserver<PlatformData>(context) {
            @Override
            public void onSuccess(PlatformData platformData) {
                view.finishData(platformData);
            }

            @Override
            public void onFailure(int code, String message) {
                // After the base observer handling the view gets null, which stops a running
                // refresh spinner.
                super.onFailure(code, message);
                view.finishData(null);
            }
        });
    }
}
