/*
 * Contract between the review screen and CheckPartPresenter. It holds the getters the presenter
 * reads the form through, and finishData, which the model calls once the server accepts the
 * review.
 */
package com.lorvevel.hemu.merchant.main.order.parts;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.mvp.view.BaseView;

public interface CheckPartView extends BaseView {

    void finishData(IsOk data);

    String getPartId();

    int getState();

    String getExpressName();

    String getExpressNo();

    boolean getIsBack();

    String getBackAddress();

    String getRefuseInfo();
}
