/*
 * Screen contract: supplies the page string to load and receives the loaded order list.
 */
package com.lorvevel.hemu.merchant.main.order;

import com.lorvevel.hemu.merchant.main.work.OrderListData;
import com.lorvevel.hemu.merchant.mvp.view.BaseView;

public interface StarOrderListView extends BaseView {

    void finishData(OrderListData orderListData);

    String getPage();
}
