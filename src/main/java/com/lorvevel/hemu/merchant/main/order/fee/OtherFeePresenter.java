/*
 * Reads the fee form from the view, checks it and turns it into request parameters for
 * OtherFeeModel. The model is built with the same view, so results reach the activity directly
 * from the model and do not pass through this class.
 */
package com.lorvevel.hemu.merchant.main.order.fee;

import android.content.Context;
import android.text.TextUtils;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class OtherFeePresenter extends BasePresenter<OtherFeeView> {
    private OtherFeeView view;
    private OtherFeeModel model;
    private Context context;

    public OtherFeePresenter(Context context, OtherFeeView view) {
        this.context = context;
        this.view = view;
        this.model = new OtherFeeModel(context, view);
    }

    //获取其他费用列表
    public void getCompanyFee() {
        this.model.getCompanyFee(view.getPage());

    }

    /**
     * Checks run in a fixed order: fee item, then price, then description, and the first missing
     * one shows a toast and nothing is sent. For example, item id "7", price "30" and description
     * "parts" send fee_type "other", fee_id "7", fee "30", the item name as fee_name, and fee_desc
     * "parts".
     */
    public void applyFee() {
        //申请费用
        Map<String, String> stringMap = new HashMap<>();
        String id = view.getOrderId();
        String price = view.getPrice();
        String desc = view.getDesc();
        OtherFeeData.FeeBean feeBean = view.getFeeBean();
        if (feeBean != null) {
            // An item with an empty id is sent with fee_id "0" and fee_type "mark_name" in place
            // of its own id.
            if (TextUtils.isEmpty(feeBean.id)) {
                //其他
                stringMap.put("fee_type", "mark_name");
                stringMap.put("fee_id", "0");
            } else {
                //其他自定义收费项目
                stringMap.put("fee_type", "other");
                stringMap.put("fee_id", feeBean.id);
            }
            if (TextUtils.isEmpty(price)) {
                view.showToast("请输入价格");
            } else {
                stringMap.put("fee", price);
                stringMap.put("fee_name", feeBean.name);
                if (TextUtils.isEmpty(desc)) {
                    view.showToast("请输入费用描述");
                } else {
                    stringMap.put("fee_desc", desc);
                    this.model.applyFee(id, stringMap);
                }
            }

        } else {
            view.showToast("请选择费用项目");
        }
    }
}
