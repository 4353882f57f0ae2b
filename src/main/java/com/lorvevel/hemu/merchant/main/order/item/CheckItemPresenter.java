/*
 * Validates the review input read from the view and, when it passes, builds the request parameters
 * and hands them to the model.
 */
package com.lorvevel.hemu.merchant.main.order.item;

import android.content.Context;
import android.text.TextUtils;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class CheckItemPresenter extends BasePresenter<CheckItemView> {

    private CheckItemModel model;
    private CheckItemView view;
    private Context context;


    public CheckItemPresenter(Context context, CheckItemView view) {
        this.context = context;
        this.view = view;
        model = new CheckItemModel(context,view);
    }

    public void confirmProject(){
        String id = view.getItemId();
        int state = view.getState();
        String refuseInfo = view.getRefuseInfo();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id",id);
        paramsMap.put("state",state+"");
        // Approval needs only id and state, so nothing is added.
        if (state == 1){

        }else if (state == -1){
            // A reject reason must have at least 20 chars as counted by String.length: 19 stops
            // here with a toast, and 20 goes on to be sent as "refuse_txt".
            if (TextUtils.isEmpty(refuseInfo) || refuseInfo.length()<20){
                view.showToast("请填写不少于20字的拒绝原因");
                return;
            }
            paramsMap.put("refuse_txt",refuseInfo);
        }else{
            // State 0, the initial value before any dialog choice, lands here.
            view.showToast("请选择审核结果");
            return;
        }
        model.confirmProject(id,paramsMap);
    }

}
