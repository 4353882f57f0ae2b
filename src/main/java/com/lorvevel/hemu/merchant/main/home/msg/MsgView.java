package com.lorvevel.hemu.merchant.main.home.msg;

import com.lorvevel.hemu.merchant.mvp.view.BaseView;

/**
 * Page and type are sent to the server as strings.
 */
public interface MsgView extends BaseView{

    void finishData(SystemMsgData data);

    String getPage();

    String getType();

}
