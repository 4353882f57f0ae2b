/*
 * Contract the list screen meets: it supplies the page to fetch and receives the results.
 */
package com.lorvevel.hemu.merchant.main.order.allot;

import com.lorvevel.hemu.merchant.mvp.view.BaseView;

public interface ThirdListView extends BaseView {

        void finishData(ThirdListData  data);
    String getPage();
}
