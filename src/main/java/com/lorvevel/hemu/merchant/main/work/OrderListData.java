/*
 * Serializable order-list payload: a message display flag, an unread count, the page as text, and
 * the orders, typed as HomeData.OrdersBean.
 */
package com.lorvevel.hemu.merchant.main.work;

import com.lorvevel.hemu.merchant.main.home.HomeData;

import java.io.Serializable;
import java.util.List;

public class OrderListData implements Serializable{

    public String is_msg_display;
    public int unread_num;
    public String page;

    public List<HomeData.OrdersBean> orders;

    /**
     * Nested order record with an int state, while the rows bound by OrderListHolder switch on a
     * string state from HomeData.OrdersBean.
     */
    public static class OrderBean implements Serializable {
        public String id;
        public String cat_id;
        public String cat_name;
        public String order_id;
        public String order_no;
        public String product_id;
        public String product_name;
        public String service_content_name;
        public String technicals_name;
        public String technicals_mobile;
        public String created_at;
        public int state;
        public String state_txt;
        public int is_red_notice;
    }
}
