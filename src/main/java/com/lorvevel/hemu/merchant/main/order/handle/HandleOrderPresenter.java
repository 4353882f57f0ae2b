/*
 * Checks the handling form read from HandleOrderView and, once it is complete, passes the order id
 * and a parameter map to HandleOrderModel.
 */
package com.lorvevel.hemu.merchant.main.order.handle;

import android.app.Activity;
import android.text.TextUtils;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class HandleOrderPresenter extends BasePresenter<HandleOrderView> {
    HandleOrderView view;
    HandleOrderModel model;

    Activity activity;

    public HandleOrderPresenter(Activity activity, HandleOrderView view) {
        this.view = view;
        this.activity = activity;
        this.model = new HandleOrderModel(view, activity);
    }

    /**
     * Checks run in order: order id, then state, then the field that state needs, and the first
     * failure shows a toast and returns without a request. Accepting (state "1") with support id
     * "12" sends technicals_id "12" and state "1". Refusing (state "0") with reason "busy" sends
     * refuse_handle_context "busy" and state "0".
     */
    public void handleOrder() {
        String id = view.getOrderId();
        if (TextUtils.isEmpty(id)) {
            view.showToast("工单错误");


        } else {
            String state = view.getState();
            if (TextUtils.isEmpty(state) || TextUtils.equals("-1", state)) {
                view.showToast("请选择受理状态");
            } else {
                String technicalId = view.getTechnicalsId();
                String content = view.getRefuseContent();
                Map<String, String> map = new HashMap<>();
                if ("0".equals(state)) {
                    //不受理
                    if (TextUtils.isEmpty(content)) {
                        view.showToast("请填写拒绝原因");
                        return;
                    }
                    map.put("refuse_handle_context", content);
                } else if ("1".equals(state)) {
                    //受理
                    if (TextUtils.isEmpty(technicalId)) {
                        view.showToast("请选择技术支持");
                        return;
                    }
                    map.put("technicals_id", technicalId);
                }
                map.put("state", state);
                model.handleOrder(id, map);
            }

        }
    }
}
