/*
 * Runs the two part-list network calls for a screen and passes each result back to its
 * PartListView. getPartList delivers a page of parts, and applyParts delivers the server's
 * acknowledgement of a parts request. Both go through HttpData with a BaseObserver built on the
 * stored context.
 */
package com.lorvevel.hemu.merchant.main.order.parts;

import android.content.Context;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

import java.util.Map;

/**
 * 配件model
 *
 */

public class PartListModel {

    private Context context;
    /**
     * Receives every result; finishData is overloaded for the two response types.
     */
    private PartListView view;

    public PartListModel(Context context, PartListView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 获取配件列表
     * @param productId
     * @param page
     */
    public void getPartList(String productId, String page) {
        // A success hands the view its page; a failure, after the base observer's default
        // handling, no data.
        HttpData.getInstance().getPartList(productId, page, new BaseObserver<PartListData>(context){
            @Override
            public void onSuccess(PartListData partListData) {
                view.finishData(partListData);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // The cast selects the PartListData overload, because a bare null would match both
                // finishData methods; the view must therefore handle a null page.
                view.finishData((PartListData) null);
            }
        });
    }

    /**
     * 维修申请配件
     * @param id
     * @param params
     */
    public void applyParts(String id, Map<String, String> params) {
        // params carries the encoded selection built by the presenter and is sent under the order
        // id.
        HttpData.getInstance().applyParts(id, params, new BaseObserver<IsOk>(context){
            @Override
            public void onSuccess(IsOk data) {
                view.finishData(data);
            }

            // On failure only the base observer's handling runs, and the view gets no callback.
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }

}
