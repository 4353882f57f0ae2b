/*
 * Sits between the order screen and AddOrderModel: it turns int page numbers into strings, reads
 * the current category or standard from the view to build request parameters, and forwards
 * submissions. A dependent lookup only reaches the model once its prerequisite choice exists;
 * otherwise the view shows a toast and no request is made.
 */
package com.lorvevel.hemu.merchant.main.order.add;

import android.content.Context;
import android.text.TextUtils;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class AddOrderPresenter extends BasePresenter<AddOrderView> {

    private Context context;
    private AddOrderModel model;
    private AddOrderView addOrderView;

    public AddOrderPresenter(Context context, AddOrderView addOrderView) {
        this.context = context;
        this.addOrderView = addOrderView;
        this.model = new AddOrderModel(context, addOrderView);
    }

    public void getCompanyServices(int page) {
        model.getCompanyServices(page + "");
    }

    public void getCates() {
        model.getCates();
    }

    /**
     * Needs a chosen category; its id is sent as cat_id, so the standards list always belongs to
     * that category.
     */
    public void getStandards() {
        Map<String, String> params = new HashMap<>();
        Cates cate = addOrderView.getProductCate();
        if (cate == null) {
            addOrderView.showToast("请先选择品类");
        } else {
            params.put("cat_id", cate.id);
            model.getStandards(params);
        }
    }

    /**
     * A chosen standard gates the project request; its id is sent as standard_id.
     */
    public void getServiceProject() {
        Map<String, String> params = new HashMap<>();
        ProductStandards standards = addOrderView.getProductStandards();
        if (standards == null) {
            addOrderView.showToast("请先选择产品规格");
        } else {
            params.put("standard_id", standards.id);
            model.getServiceProject(params);
        }
    }

    public void getCompanyModes(int page) {
        String contentId = addOrderView.getContentId();
        if (TextUtils.isEmpty(contentId)) {
            addOrderView.showToast("请先选择服务内容");
            return;
        }
        model.getCompanyModes(page + "", contentId);
    }

    public void getCompanyMalfunctions(int page, String productId) {
        if (productId == null) {
            addOrderView.showToast("请先选择产品");
            return;
        }
        model.getCompanyMalfunctions(productId, page + "");
    }

    /**
     * An empty orderId makes the model create a new order; a non-empty one edits that order.
     */
    public void submitAddOrder(String orderId, Map<String, String> properties) {
        model.submitOrder(orderId, properties);
    }
}
