package com.lorvevel.hemu.merchant.main.work;

import com.lorvevel.hemu.merchant.mvp.view.BaseView;

public interface WorkbenchView extends BaseView{

    /**
     * Called with the platform result on success only; data may be null.
     */
    void finishData(PlatformData data);
}
