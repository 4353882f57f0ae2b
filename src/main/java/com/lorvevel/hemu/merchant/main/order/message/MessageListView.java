/*
 * Callback through which the model delivers a loaded message list to the screen.
 */
package com.lorvevel.hemu.merchant.main.order.message;

import com.lorvevel.hemu.merchant.mvp.view.BaseView;

public interface MessageListView extends BaseView{

    void finishData(MessageListData data);

}
