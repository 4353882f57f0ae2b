package com.lorvevel.hemu.merchant.main.order.parts.receive;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.mvp.view.BaseView;

/**
 * 返件确定View
 *
 */

public interface CheckPartReceiveView extends BaseView {
    /**
     * 提交申请后刷新数据
     * @param isOk
     */
    void finishData(IsOk isOk);

    /**
     * 获取返件id
     * @return
     */
    String getPartId();

    /**
     * 获取快递品牌
     * @return
     */
    String getExpressName();

    /**
     * 获取物流单号
     * @return
     */
    String getExpressNo();
}
