/*
 * Contract between the fee presenter and model and the screen. The two finishData overloads
 * receive the fee list and the apply result, and the getters supply the form values that the
 * presenter reads when applying.
 */
package com.lorvevel.hemu.merchant.main.order.fee;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.mvp.view.BaseView;

public interface OtherFeeView extends BaseView {
    //获取其他费用列表
    void finishData(OtherFeeData data);


    //申请费用成功
    void finishData(IsOk data);

    /**
     * 获取页码
     *
     * @return
     */
    String getPage();

    /**
     * 获取工单id
     *
     * @return
     */
    String getOrderId();

    /**
     * 费用
     *
     * @return
     */
    String getPrice();

    /**
     * 费用名称
     *
     * @return
     */
    String getFeeName();

    OtherFeeData.FeeBean getFeeBean();

    /**
     * 费用描述
     *
     * @return
     */
    String getDesc();
}
