/*
 * Sends the order-detail requests through the shared HttpData instance and hands the results back
 * to the view. Each request is asynchronous: a success calls the matching finish method on the
 * view, and a failure goes to BaseObserver's own handling, with no call to the view. bookOrder is
 * the exception: on success it posts a RefreshDetailEvent through EventBus instead of calling the
 * view.
 */
package com.lorvevel.hemu.merchant.main.order.detail;

import android.content.Context;
import android.text.TextUtils;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.entity.RefreshDetailEvent;
import com.lorvevel.hemu.merchant.net.api.BaseObserver;
import com.lorvevel.hemu.merchant.net.httpdata.HttpData;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailModel {
    /**
     * Passed to every BaseObserver this class creates.
     */
    private Context context;
    OrderDetailView view;

    public OrderDetailModel(OrderDetailView view, Context context){
        this.view = view;
        this.context = context;
    }
    /**
     * TextUtils.isEmpty is true for both null and "". Either one selects the request without a
     * message id; any other value is sent along with the order id.
     */
    public void getOrderDetail(String order_id, String msg_id){
        if(TextUtils.isEmpty(msg_id))
            HttpData.getInstance().getOrderDetail(order_id, new BaseObserver<OrderDetailData>(context) {
                @Override
                public void onSuccess(OrderDetailData data) {
                    OrderDetailModel.this.view.finishData(data);
                }

                // Only defers to BaseObserver, so the view gets no callback on failure; the same
                // holds for each onFailure below.
                @Override
                public void onFailure(int errorCode, String msg) {
                    super.onFailure(errorCode, msg);
                }
            });
        else
            HttpData.getInstance().getOrderDetail(order_id, msg_id, new BaseObserver<OrderDetailData>(context) {
                @Override
                public void onSuccess(OrderDetailData data) {
                    OrderDetailModel.this.view.finishData(data);
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    super.onFailure(errorCode, msg);
                }
            });
    }

    /**
     * Always sends the request without a message id, which is the same as the two-argument form
     * with an empty msg_id.
     */
    public void getOrderDetail(String order_id){
        HttpData.getInstance().getOrderDetail(order_id, new BaseObserver<OrderDetailData>(context) {
            @Override
            public void onSuccess(OrderDetailData data) {
                OrderDetailModel.this.view.finishData(data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }
        });
    }

    public void deleteOrder(String order_id){
        HttpData.getInstance().deleteOrder(order_id, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk data) {
                // The delete result goes to a separate callback, so the view can handle deletion
                // apart from a detail reload.
                OrderDetailModel.this.view.finishDataDelete(data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }
        });
    }
    /**
     * A booked time changes the order (state and booked_at); success asks the detail to reload.
     */
    public void bookOrder(String order_id, String booked_at){
        // booked_at is the only body entry. HashMap allows null values, so a null time is passed
        // on unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("booked_at", booked_at);
        // Without an onFailure override, a failed booking is handled only by BaseObserver, and no
        // refresh is posted.
        HttpData.getInstance().bookOrder(order_id, map, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk data) {
                // Delivered to whatever is subscribed to RefreshDetailEvent.
                EventBus.getDefault().post(new RefreshDetailEvent());
            }
        });
    }

    public void starOrder(String order_id){
        HttpData.getInstance().starOrder(order_id, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk data) {
                // Starring and unstarring both report through finishDataStar, so the callback
                // alone does not say which request finished.
                OrderDetailModel.this.view.finishDataStar(data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }
        });
    }

    public void delStarOrder(String order_id){
        HttpData.getInstance().delStarOrder(order_id, new BaseObserver<IsOk>(context) {
            @Override
            public void onSuccess(IsOk data) {
                OrderDetailModel.this.view.finishDataStar(data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }
        });
    }
}
