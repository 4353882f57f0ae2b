/*
 * Turns the activity's int page number into the string ConsumeModel sends, using the model built
 * in the constructor.
 */
package com.lorvevel.hemu.merchant.main.my.consume;

import android.app.Activity;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

public class ConsumePresenter extends BasePresenter<ConsumeView> {
    ConsumeView view;
    Activity activity;
    ConsumeModel model;

    public ConsumePresenter(Activity activity,ConsumeView view) {
        this.view = view;
        this.activity = activity;
        this.model = new ConsumeModel(view,activity);
    }

    public void getConsume(int page){
        // Concatenating with an empty string gives the decimal text, for example 3 becomes "3".
        model.getConsume(""+page);
    }
}
