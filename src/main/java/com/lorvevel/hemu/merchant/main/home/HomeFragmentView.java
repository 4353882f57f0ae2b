package com.lorvevel.hemu.merchant.main.home;

import com.lorvevel.hemu.merchant.mvp.view.BaseView;

/**
 * 功能描述： 工作台界面各种回调
 */


public interface HomeFragmentView extends BaseView {
    /**
     * Called with each home response (null on failure) and the page it asked for; page 1 replaces
     * the shown orders and later pages append.
     */
    void finishData(HomeData data, String page);

}
