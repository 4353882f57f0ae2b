/*
 * Sends an order search and reports back to the view. getWorkBenchBySearch passes the presenter's
 * parameters to HttpData.searchOrder and sends the result to onFinished: the data on success, null
 * on failure.
 */
package com.lorvevel.hemu.merchant.main.home.search;

import android.content.Context;

import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

import java.util.Map;

public class WorkBenchSearchModel {

    private WorkBenchSearchView searchView;
    private Context context;

    public WorkBenchSearchModel(WorkBenchSearchView searchView, Context context) {
        this.searchView = searchView;
        this.context = context;
    }

    /**
     * Sends the search and hands the reply to the view; after BaseObserver's handling a failure
     * reaches onFinished as null.
     */
    public void getWorkBenchBySearch(Map<String, String> params) {
        HttpData.getInstance()
                .searchOrder(params, new BaseObserver<WorkBenchData>(context) {
                    @Override
                    public void onSuccess(WorkBenchData data) {
                         searchView.onFinished(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The base failure handling runs first; the view then gets null so it can
                        // step the page back.
                        super.onFailure(code, message);
                        searchView.onFinished(null);
                    }
                });
    }
}
