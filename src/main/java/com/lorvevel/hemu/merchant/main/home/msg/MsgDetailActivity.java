/*
 * Shows the aty_install_detail layout with swipe-back enabled; each hook shown is empty, so the
 * screen reads no Intent extras and sets no listeners.
 */
package com.lorvevel.hemu.merchant.main.home.msg;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.BaseActivity;

public class MsgDetailActivity extends BaseActivity {


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_install_detail);
    }

    @Override
    public boolean getSwipeBackEnable() {
        return true;
    }

    @Override
    public void initIntent() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initRefPush() {

    }

}
