/*
 * Sends the two fee requests through the shared HttpData client and reports successes back to the
 * view. The fee list goes to finishData(OtherFeeData) and the apply result to finishData(IsOk).
 * Failures are only passed to BaseObserver's own onFailure, so the view gets no callback for them.
 */
package com.lorvevel.hemu.merchant.main.order.fee;

import android.content.Context;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

import java.util.Map;

public class OtherFeeModel {
    private OtherFeeView view;
    private Context context;

    public OtherFeeModel(Context context, OtherFeeView view) {
        this.context = context;
        this.view = view;
    }

    public void getCompanyFee(String page) {
        HttpData.getInstance().getCompanyFee(page, new BaseObserver<OtherFeeData>(context) {
            @Override
            public void onSuccess(OtherFeeData data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    /**
     * id is the order id; params carry the fee fields that OtherFeePresenter.applyFee assembles.
     */
    public void applyFee(String id, Map<String, String> params) {
        HttpData.getInstance().applyFee(id, params, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk data) {
                view.finishData(data);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }
}
