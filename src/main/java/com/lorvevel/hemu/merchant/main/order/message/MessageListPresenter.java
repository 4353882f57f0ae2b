/*
 * Thin presenter that builds a MessageListModel with the same context and view and forwards
 * getMessage to it; results go from the model straight to the view.
 */
package com.lorvevel.hemu.merchant.main.order.message;

import android.content.Context;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

public class MessageListPresenter extends BasePresenter<MessageListView> {
    private Context context;
    private MessageListView messageListView;
    private MessageListModel messageListModel;

    public MessageListPresenter(Context context,MessageListView messageListView){
        this.context = context;
        this.messageListView = messageListView;
        messageListModel = new MessageListModel(context,messageListView);

    }

    public void getMessage(String id) {
        messageListModel.getMessageList(id);
    }
}
