/*
 * Contract for the filter screen: Java picks the finishData overload by the result's type, and
 * getUrl supplies the request link.
 */
package com.lorvevel.hemu.merchant.main.order;

import com.lorvevel.hemu.merchant.main.order.add.CompanyServiceData;
import com.lorvevel.hemu.merchant.main.work.OrderListData;
import com.lorvevel.hemu.merchant.mvp.view.BaseView;

public interface OrderFilterView extends BaseView {
    void finishData(CompanyServiceData data);
    void finishData(OrderListData data);

    String getUrl();
}
