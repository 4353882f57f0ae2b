/*
 * Turns the view's current search type and text into request parameters and hands them to the
 * model, which replies to the same view.
 */
package com.lorvevel.hemu.merchant.main.home.search;

import android.app.Activity;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class WorkBenchSearchPresenter extends BasePresenter<WorkBenchSearchView> {

    private WorkBenchSearchView benchSearchView;
    private WorkBenchSearchModel searchModel;
    private Activity activity;

    public WorkBenchSearchPresenter(WorkBenchSearchView benchSearchView, Activity activity) {
        this.benchSearchView = benchSearchView;
        this.activity = activity;
        searchModel = new WorkBenchSearchModel(benchSearchView, activity);
    }

    /**
     * Always sends type=order and the page as text. Flag 1 puts the text under mobile; any other
     * value, such as 2, puts it under order_no. Page 2 with flag 1 sends type, page=2 and mobile.
     */
    public void startSearch(int page) {
        int flag = benchSearchView.getType();
        String searchContent = benchSearchView.getSearchContent();

        Map<String,String> params = new HashMap<>();
        params.put("type", "order");
        params.put("page", page + "");
        if (flag == 1) {
            params.put("mobile", searchContent);
        } else {
            // 查询单号
            params.put("order_no", searchContent);
        }
        searchModel.getWorkBenchBySearch(params);
    }
}
