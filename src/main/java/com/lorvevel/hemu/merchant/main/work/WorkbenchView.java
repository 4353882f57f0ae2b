package com.lorvevel.hemu.merchant.main.work;

import com.lorvevel.hemu.merchant.mvp.view.BaseView;

public interface WorkbenchView extends BaseView{

    /**
     * Called with the platform result on success, and with null on failure.
     */
    void finishData(PlatformData data);
}
