package com.lorvevel.hemu.merchant.main.my.consume;

import com.lorvevel.hemu.merchant.mvp.view.BaseView;

/**
 * Callback for the result of a consume-page request.
 */
public interface ConsumeView extends BaseView {
    /**
     * Called only on success; data may be null.
     */
    void onGetConsumeFinished(ConsumeData data);
}
