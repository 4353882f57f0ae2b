/*
 * Serializable detail of one product, which the activity returns as the productDetailData extra
 * together with flag -2.
 */
package com.lorvevel.hemu.merchant.main.order.product;

import java.io.Serializable;

public class ProductDetailData implements Serializable {

    public String id;
    public String customer_id;
    public String cat_id;
    public String prodcut_id; //产品Id
    public String prodcut_name; //产品名称
    public String buy_date;
    public int order_type;
    public String order_type_txt; //订单类型
    public Object cat_name;
}
