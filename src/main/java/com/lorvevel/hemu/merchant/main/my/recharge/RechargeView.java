/*
 * Callback through which the recharge model hands WeChat payment data to the screen.
 */
package com.lorvevel.hemu.merchant.main.my.recharge;

import com.lorvevel.hemu.merchant.mvp.view.BaseView;

public interface RechargeView extends BaseView {
    void onGetWeChatFinished(WeChatData data);
}
