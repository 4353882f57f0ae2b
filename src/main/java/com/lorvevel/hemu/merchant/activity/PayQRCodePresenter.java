/*
 * Reads the order id, amount, pay type and request number from the view, checks them, and asks the
 * model to send the request; invalid input only produces a toast.
 */
package com.lorvevel.hemu.merchant.activity;

import android.app.Activity;

import com.lorvevel.hemu.merchant.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class PayQRCodePresenter extends BasePresenter<PayQRCodeView> {
    Activity activity;
    PayQRCodeModel model;
    PayQRCodeView view;

    public PayQRCodePresenter(Activity activity, PayQRCodeView view) {
        this.view = view;
        this.activity = activity;
        model = new PayQRCodeModel(view, activity);
    }

    public void getPayQR() {


        String id = view.getId();
        String payType = view.getPayType();
        double pay = view.getFee();
        // A fee of 0, including unparseable input, stops here. Otherwise the amount is sent as its
        // Java string: 12.5 as "12.5", and a whole 12 as "12.0".
        if (pay == 0) {
            view.showToast("请输入金额");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("pay_type", payType);
            map.put("fee", pay + "");
            model.getPayQR(id, map);
        }
    }

    public void getPayResult() {
        String request_no = view.getRequestNo();
        String order_id = view.getId();
        // A null request number means no QR code has been created yet, so no query is sent.
        if(request_no==null){
            view.showToast("请输入金额");
        }else {
            model.getPayResult(request_no,order_id);
        }

    }

}
