/*
 * Builds the model with the same activity and view and forwards getCompanyExpress to it. Results
 * travel from the model to the view directly, not back through this class.
 */
package com.lorvevel.hemu.merchant.main.order.express;

import android.app.Activity;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

public class ExpressListPresenter extends BasePresenter<ExpressListView> {
    ExpressListView view;
    Activity activity;
    ExpressListModel model;
    public ExpressListPresenter(Activity activity, ExpressListView view){
        this.view=view;
        this.activity=activity;
        model=new ExpressListModel(view,activity);
    }

    public void getCompanyExpress() {
        model.getCompanyExpress();
    }
}
