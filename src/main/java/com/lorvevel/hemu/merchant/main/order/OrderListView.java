/*
 * Contract the order list screen gives its presenter: results in, request link out.
 */
package com.lorvevel.hemu.merchant.main.order;

import com.lorvevel.hemu.merchant.main.work.OrderListData;
import com.lorvevel.hemu.merchant.mvp.view.BaseView;

public interface OrderListView extends BaseView {
    void finishData(OrderListData data);

    String getUrl();
}
