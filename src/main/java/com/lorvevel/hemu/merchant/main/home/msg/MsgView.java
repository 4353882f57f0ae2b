package com.lorvevel.hemu.merchant.main.home.msg;

import com.lorvevel.hemu.merchant.mvp.view.BaseView;

/**
 * Page and type are sent to the server as strings.
 */
public interface MsgView extends BaseView{

    /**
     * data is null when the request failed; page is the page that was asked for.
     */
    void finishData(SystemMsgData data, String page);

    String getPage();

    String getType();

}
