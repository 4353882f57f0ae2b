/*
 * Holds an order's basic fields from the server as a Serializable object, with no persistence
 * annotations. Almost every value, including ids and coordinates, is a String, so parsing is left
 * to the code that reads it. created_site_fee is the only int.
 */
package com.lorvevel.hemu.merchant.main.order.detail;

import java.io.Serializable;

public class OrderInfoData implements Serializable {


    public String id;
    public String order_no;
    public String order_type;
    public String order_type_txt;
    public String merchant_id;
    public String company_id;
    public String site_id;
    public String site_name;
    public String customer_id;
    public String customer_name;
    public String full_address;
    public String province;
    public String city;
    public String district;
    public String address;
    public String order_lng;
    public String order_lat;
    public String order_desc;
    public String cat_id;
    public String cat_name;
    public String standard_id;
    public String standard_name;
    public String customer_mobile;
    public String buy_time;
    public String project_id;
    public String project_name;
    public String created_fee;
    /**
     * An int, unlike the String created_fee above, so the two fees must be read differently.
     */
    public int created_site_fee;
    public String updated_at;
    public String created_at;
    public String create_user_id;
    public String order_source;
}
