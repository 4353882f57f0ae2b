package com.lorvevel.hemu.merchant.main.order.parts;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.mvp.view.BaseView;

import java.util.List;

/**
 * 配件view
 * 
 */

public interface PartListView extends BaseView {

    /**
     * 返回结果
     * @param data
     */
    void finishData(PartListData data);

    /**
     * 获取订单id
     * @return
     */
    String getOrderId();

    /**
     * 获取产品id
     * @return
     */
    String getProductId();

    /**
     * 获取页码
     * @return
     */
    String getPage();

    /**
     * 获取列表
     * @return
     */
    List<PartListData.PartBean> getList();

    /**
     * 返回结果
     * @param data
     */
    void finishData(IsOk data);

}
