/*
 * Fetches an order's message list through HttpData and passes a successful result to the view's
 * finishData. On failure only BaseObserver's own handling runs, so the view is never notified.
 */
package com.lorvevel.hemu.merchant.main.order.message;

import android.content.Context;

import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

public class MessageListModel {

    private Context context;
    private MessageListView messageListView;

    public MessageListModel(Context context, MessageListView messageListView) {
        this.context = context;
        this.messageListView = messageListView;
    }

    public void getMessageList(String id) {
        HttpData.getInstance().getMessageList(id, new BaseObserver<MessageListData>(context) {
            @Override
            public void onSuccess(MessageListData data) {
                // data may be null or hold an empty list; the view checks for that.
                messageListView.finishData(data);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });

    }
}
