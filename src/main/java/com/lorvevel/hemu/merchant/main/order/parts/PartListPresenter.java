/*
 * Turns the part-list screen's actions into model calls. Fetching reads the product id and page
 * from the view. Applying encodes the chosen quantities into one parameter and sends it with the
 * order id.
 */
package com.lorvevel.hemu.merchant.main.order.parts;

import android.content.Context;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配件逻辑
 */

public class PartListPresenter extends BasePresenter<PartListView> {

    private Context context;
    private PartListView view;
    private PartListModel model;

    public PartListPresenter(Context context, PartListView view) {
        this.context = context;
        this.view = view;
        this.model = new PartListModel(context, view);
    }

    /**
     * 获取配件列表
     */
    public void getPartList() {
        String page = view.getPage();
        String productId = view.getProductId();
        model.getPartList(productId, page);
    }

    /**
     * 申请配件
     */
    public void applyParts() {
        String orderId = view.getOrderId();
        List<PartListData.PartBean> list = view.getList();
        StringBuilder ids = new StringBuilder();
        // Only parts with a positive count are sent, each as "id,count;"; for example, ids 7 with
        // 2, 9 with 0 and 12 with 1 give "7,2;12,1;".
        for (PartListData.PartBean bean: list) {
            if (bean.count > 0) {
                ids.append(bean.id + "," + bean.count + ";");
            }
        }
        // Each included part adds at least four characters, so this is false only when no part was
        // picked.
        if (ids.length() > 1) {
            Map<String, String> params = new HashMap<>();
            params.put("parts", ids.toString());
            model.applyParts(orderId, params);
        } else {
            view.showToast("暂未选择配件");
        }

    }

}
