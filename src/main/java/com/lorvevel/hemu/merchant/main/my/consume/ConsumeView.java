package com.lorvevel.hemu.merchant.main.my.consume;

import com.lorvevel.hemu.merchant.mvp.view.BaseView;

/**
 * Callback for the result of a consume-page request.
 */
public interface ConsumeView extends BaseView {
    /**
     * Called on success and, with null, on failure; data may be null either way.
     */
    void onGetConsumeFinished(ConsumeData data);
}
