/*
 * Builds a WorkbenchModel bound to the same view and activity, and getPlatform forwards the
 * request to it. The result reaches the view through the model's callbacks, not through this
 * class.
 */
package com.lorvevel.hemu.merchant.main.work;

import android.app.Activity;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

public class WorkbenchPresenter extends BasePresenter<WorkbenchView> {

    Activity activity;
    WorkbenchView view;

    WorkbenchModel model;

    public WorkbenchPresenter(Activity activity, WorkbenchView view) {
        this.view = view;
        this.activity = activity;
        this.model = new WorkbenchModel(view, activity);
    }


    public void getPlatform() {
        model.getPlatform();
    }
}
