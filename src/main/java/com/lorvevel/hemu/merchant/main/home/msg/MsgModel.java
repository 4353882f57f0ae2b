package com.lorvevel.hemu.merchant.main.home.msg;

import android.content.Context;

import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

/**
 * Fetches a page of messages and passes the result (null on failure) to the view with the page
 * asked for.
 */
public class MsgModel {

    MsgView view;
    private Context context;


    public MsgModel(MsgView view, Context context) {
        this.view = view;
        this.context = context;

    }

    public void getMsg(String type,final String page) {
        // Argument order here is page then type, the reverse of this method's own parameters.
        HttpData.getInstance().getMsg(page,type,new BaseObserver<SystemMsgData>(context) {
            @Override
            public void onSuccess(SystemMsgData data) {
                MsgModel.this.view.finishData(data, page);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                MsgModel.this.view.finishData(null, page);
            }
        });

    }

}
