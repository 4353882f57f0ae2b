/*
 * Activity shell with swipe-back disabled and every lifecycle hook empty. loadViewLayout sets no
 * content view, so nothing of its own is shown.
 */
package com.lorvevel.hemu.merchant.main.order.detail;

import com.lorvevel.hemu.merchant.activity.BaseActivity;

public class DetailImagePreviewActivity extends BaseActivity {

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    public void initIntent() {
    }

    @Override
    protected void loadViewLayout() {

    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initLogic() {

    }


}
