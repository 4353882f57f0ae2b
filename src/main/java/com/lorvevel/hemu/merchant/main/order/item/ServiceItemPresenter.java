/*
 * Reads paging, order and chosen item from the view and forwards them to the model, which reports
 * back to the view.
 */
package com.lorvevel.hemu.merchant.main.order.item;

import android.content.Context;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class ServiceItemPresenter extends BasePresenter<ServiceItemView> {

    private ServiceItemModel model;
    private ServiceItemView view;
    private Context context;


    public ServiceItemPresenter(Context context, ServiceItemView view) {
        this.context = context;
        this.view = view;
        model = new ServiceItemModel(context,view);
    }

    public void getServiceProject(){
        // The page is read at call time, so callers update it before calling.
        String page = view.getPage();
        String id = view.getOrderId();
        model.getServiceProject(id,page);
    }

    public void applyProject(){
        String id = view.getOrderId();
        String projectId = view.getProjectId();
        Map<String, String> paramsMap = new HashMap<>();
        // Null if no row has been tapped; the order id is passed separately from this map.
        paramsMap.put("project_id",projectId);
        model.applyProject(id,paramsMap);
    }

}
