package com.lorvevel.hemu.merchant.main.home.msg;

import android.content.Context;

import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

/**
 * Fetches a page of messages and passes only successful results to the view.
 */
public class MsgModel {

    MsgView view;
    private Context context;


    public MsgModel(MsgView view, Context context) {
        this.view = view;
        this.context = context;

    }

    public void getMsg(String type,String page) {
        // Argument order here is page then type, the reverse of this method's own parameters.
        HttpData.getInstance().getMsg(page,type,new BaseObserver<SystemMsgData>(context) {
            @Override
            public void onSuccess(SystemMsgData data) {
                MsgModel.this.view.finishData(data);
            }
        });

    }

}
