/*
 * Contract the support screen fulfils: supply the page, accept results.
 */
package com.lorvevel.hemu.merchant.main.order.handle;

import com.lorvevel.hemu.merchant.mvp.view.BaseView;

public interface SupportView extends BaseView {

    String getPage();

    void finishData(SupportData supportData);
}
