/*
 * Collects the review from the view, checks it and sends it through the model. State 1 sends only
 * id and state. State -1 also needs a reason of at least 20 characters, sent as refuse_txt. Any
 * other value, such as the initial 0, shows a prompt and sends nothing.
 */
package com.lorvevel.hemu.merchant.main.order.fee;

import android.content.Context;
import android.text.TextUtils;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class CheckFeePresenter extends BasePresenter<CheckFeeView> {
    private Context context;
    private CheckFeeView view;
    private CheckFeeModel model;

    public CheckFeePresenter(Context context, CheckFeeView view) {
        this.context = context;
        this.view = view;
        model = new CheckFeeModel(context, view);
    }


    public void confirmFee() {
        String id = view.getFeeId();
        int state = view.getState();
        String info = view.getRefuseInfo();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // The state is sent as text, for example "-1" for reject.
        map.put("state", state + "");
        switch (state) {
            case 1:

                break;
            case -1:
                // For example, a 19-character reason fails and the toast asks for at least 20; a
                // null or empty reason fails too, since isEmpty checks both.
                if (TextUtils.isEmpty(info) || info.length() < 20) {
                    view.showToast("请填写不少于20字的拒绝原因");
                    return;
                }
                map.put("refuse_txt", info);
                break;
            default:
                view.showToast("请选择审核结果");
                return;
        }
        // The id reaches the model twice: as its own argument and inside the map under "id".
        model.confirmFee(id, map);
    }

}
