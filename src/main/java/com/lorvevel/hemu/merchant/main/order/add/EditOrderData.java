/*
 * Serializable snapshot of an existing order's editable fields. Each selected option, such as
 * product, mode, service content, level and malfunction, is stored as an id paired with its
 * display name. order_type is numeric, with order_type_txt as its display text.
 */
package com.lorvevel.hemu.merchant.main.order.add;

import java.io.Serializable;

public class EditOrderData implements Serializable {


    public String id;
    public String order_no;
    public String customer_id;
    public String customer_name;
    public String customer_mobile;
    public String product_id;
    public String product_name;
    public String buy_time;
    public String cat_id;
    public String order_desc;
    public String mode_id;
    public String mode_name;
    public String service_content_id;
    public String service_content_name;
    public String level_id;
    public String level_name;
    public String malfunction_id;
    public String malfunction_name;
    public String connect_user_name;
    public String connect_user_mobile;

    public int order_type;
    public String order_type_txt;



}
