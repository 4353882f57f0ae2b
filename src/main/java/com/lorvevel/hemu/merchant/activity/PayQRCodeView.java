package com.lorvevel.hemu.merchant.activity;

import com.lorvevel.hemu.merchant.entity.IsOk;
import com.lorvevel.hemu.merchant.mvp.view.BaseView;

/**
 * Contract the presenter and model use to read payment input from the screen and to return QR and
 * payment results to it.
 */
public interface PayQRCodeView extends BaseView {

    void finishData(PayQRCodeData data);

    void finishPayResultData(IsOk data);

    double getFee();

    String getPayType();

    String getId();

    String getRequestNo();
}
