/*
 * Response to a QR code request: the request number later used for the payment query, the code
 * content shown in the WebView, and a price.
 */
package com.lorvevel.hemu.merchant.activity;

import java.io.Serializable;

public class PayQRCodeData implements Serializable {
    String request_no;
    String code;
    double price;
}
