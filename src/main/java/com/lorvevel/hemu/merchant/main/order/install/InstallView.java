/*
 * Contract the list screen fulfils: it supplies request parameters as strings and receives each
 * reply, or null on failure.
 */
package com.lorvevel.hemu.merchant.main.order.install;

import com.lorvevel.hemu.merchant.mvp.view.BaseView;

public interface InstallView extends BaseView{

    void finishData(InstallMethodData data);

    String getProductId();

    String getType();

    String getPage();
}
