/*
 * Checks the inputs read from CheckPartView and turns them into a request map for CheckPartModel.
 * The map always has "id" and "state", and the other keys depend on state. A failed check shows a
 * toast and returns without a request.
 */
package com.lorvevel.hemu.merchant.main.order.parts;

import android.content.Context;
import android.text.TextUtils;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class CheckPartPresenter extends BasePresenter<CheckPartView> {

    private Context context;
    private CheckPartView view;
    private CheckPartModel model;

    public CheckPartPresenter(Context context, CheckPartView view) {
        this.context = context;
        this.view = view;
        model = new CheckPartModel(this.context, this.view);
    }

    /**
     * Example: state 1, courier name and number filled, return switch off. This sends id, state
     * "1", express_name, express_no, part_back "0" and part_back_adr holding the address text,
     * which may be empty.
     */
    public void checkParts() {
        String partId = view.getPartId();
        int state = view.getState();
        String expName = view.getExpressName();
        String expNo = view.getExpressNo();
        boolean isBack = view.getIsBack();
        String address = view.getBackAddress();
        String refuse = view.getRefuseInfo();
        Map<String, String> map = new HashMap<>();
        map.put("id", partId);
        map.put("state", state + "");
        if (state == 1) {
            if (TextUtils.isEmpty(expName)) {
                view.showToast("请选择快递公司");
                return;
            } else {
                map.put("express_name", expName);
            }
            if (TextUtils.isEmpty(expNo)) {
                view.showToast("请填写快递单号");
                return;
            } else {
                map.put("express_no", expNo);
            }
            // Sent as "1" or "0"; the address is required only when it is "1".
            map.put("part_back", (isBack ? 1 : 0) + "");
            if (isBack && TextUtils.isEmpty(address)) {
                view.showToast("请输入返件地址");
                return;
            }
            // Put even when the return switch is off, so the key is present with whatever the
            // field holds.
            map.put("part_back_adr", address);
        } else if (state == -1) {
            // Length is counted in chars of the trimmed text, so 19 characters fail and 20 pass.
            if (TextUtils.isEmpty(refuse) || refuse.length() < 20) {
                view.showToast("请填写不少于20字的拒绝原因");
                return;
            }
            map.put("refuse_txt", refuse);
        } else {
            view.showToast("请选择审核结果");
            return;
        }
        model.confirmPart(partId, map);
    }

}
