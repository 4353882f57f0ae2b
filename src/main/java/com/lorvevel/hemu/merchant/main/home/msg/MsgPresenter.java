/*
 * Asks the view for its current page and type at call time and starts a MsgModel request, whose
 * reply the model delivers to the same view. Views must therefore set their page before calling
 * getMsg.
 */
package com.lorvevel.hemu.merchant.main.home.msg;

import android.app.Activity;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

public class MsgPresenter extends BasePresenter<MsgView>{

    MsgView view;
    MsgModel model;
    Activity activity;

    public MsgPresenter(Activity activity, MsgView view) {
        this.view = view;
        this.activity = activity;
        // The Activity doubles as the model's request context.
        this.model= new MsgModel(view,activity);
    }

    public void getMsg(){
        String page = view.getPage();
        String type = view.getType();
        model.getMsg(type,page);
    }

}
