/*
 * Declares what the presenter reads from the review screen (fee id, chosen state, reason) and the
 * callback for a successful submit.
 */
package com.lorvevel.hemu.merchant.main.order.fee;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.mvp.view.BaseView;

public interface CheckFeeView extends BaseView {
    void finishData(IsOk data);

    String getFeeId();

    int getState();

    String getRefuseInfo();
}
