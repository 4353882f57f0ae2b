package com.lorvevel.hemu.merchant.main.my.consume;

import android.content.Context;

import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

/**
 * Requests one page of consume records and passes the result to the view.
 */
public class ConsumeModel {
    ConsumeView view;
    private Context context;
    public ConsumeModel(ConsumeView view,Context context){

        this.view = view;
        this.context = context;
    }

    /**
     * The page is a string; the presenter turns the int into a string before calling this.
     */
    public void getConsume(String page){

        HttpData.getInstance().getConsume(page, new BaseObserver<ConsumeData>(context) {
            @Override
            public void onSuccess(ConsumeData data) {
                view.onGetConsumeFinished(data);
            }

            @Override
            public void onFailure(int code, String message) {
                // After the base handling the view gets null, which stops its spinners and gives a
                // failed later page back.
                super.onFailure(code, message);
                view.onGetConsumeFinished(null);
            }
        });
    }
}
