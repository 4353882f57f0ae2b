/*
 * Callbacks the search presenter and model use to read the input and deliver results.
 */
package com.lorvevel.hemu.merchant.main.home.search;

import com.lorvevel.hemu.merchant.mvp.view.BaseView;

public interface WorkBenchSearchView extends BaseView{

    void onFinished(WorkBenchData data);
    String getSearchContent();
    int getType();
}
