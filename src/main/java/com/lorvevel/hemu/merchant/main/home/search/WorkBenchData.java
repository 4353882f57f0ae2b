/*
 * Holds one page of order search results as parsed from the reply: the page number and the orders
 * the search screen shows.
 */
package com.lorvevel.hemu.merchant.main.home.search;

import com.lorvevel.hemu.merchant.main.home.HomeData;

import java.io.Serializable;
import java.util.List;

public class WorkBenchData implements Serializable {

    public int page;
    /**
     * Rows use HomeData's order type, so the home list adapter can display them unchanged.
     */
    public List<HomeData.OrdersBean> list ;

    public static class ListBean {

        public String id;
        public String order_no;
        public String product_name;
        public String created_at;
        public String technicals_name;
        public String technicals_mobile;
        public String cat_name;
        public int state;
        public String state_txt;
        public String service_content_name;
    }
}
