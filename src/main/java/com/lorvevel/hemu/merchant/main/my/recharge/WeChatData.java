/*
 * Gson target for the server's WeChat payment reply. The JSON "package" key maps to packageX
 * because package is a Java keyword.
 */
package com.lorvevel.hemu.merchant.main.my.recharge;

import com.google.gson.annotations.SerializedName;

public class WeChatData {

    public String appid;
    public String partnerid;
    public String prepayid;
    @SerializedName("package")
    public String packageX;
    public String noncestr;
    public String timestamp;
    public String sign;
    public String pay_order_no;

}
