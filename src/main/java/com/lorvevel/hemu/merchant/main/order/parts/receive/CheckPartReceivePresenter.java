/*
 * Validates the return-confirmation form and sends it. It reads the part id, courier name and
 * tracking number from the view, stops with a toast at the first empty field, and otherwise passes
 * them to the model.
 */
package com.lorvevel.hemu.merchant.main.order.parts.receive;

import android.content.Context;
import android.text.TextUtils;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 返件确认逻辑
 */

public class CheckPartReceivePresenter extends BasePresenter<CheckPartReceiveView> {

    private Context context;
    private CheckPartReceiveView view;
    private CheckPartReceiveModel model;

    public CheckPartReceivePresenter(Context context, CheckPartReceiveView view) {
        this.context = context;
        this.view = view;
        this.model = new CheckPartReceiveModel(context, view);
    }

    public void checkParts() {
        String partId = view.getPartId();
        String expressName = view.getExpressName();
        String expressNo = view.getExpressNo();
        Map<String, String> params = new HashMap<>();
        // The id is stored before validation, but the map is dropped if a check fails.
        params.put("id", partId);
        if (TextUtils.isEmpty(expressName)) {
            view.showToast("请选择快递公司");
            return;
        } else {
            params.put("express_name", expressName);
        }
        if (TextUtils.isEmpty(expressNo)) {
            view.showToast("请填写快递单号");
            return;
        } else {
            params.put("express_no", expressNo);
        }
        // partId is also sent inside params as "id".
        model.workerConfirmPart(partId, params);
    }
}
