/*
 * Plain public fields filled from the home response; orders feeds the list adapter and banner
 * feeds the carousel in HomeFragment.
 */
package com.lorvevel.hemu.merchant.main.home;

import java.util.List;

/**
 * 功能描述： <p>工作台<p/>
 */

public class HomeData {
    public List<OrdersBean> orders;
    public List<BannerBean> banner;
    public String page;
    public int msg_dot;

    /**
     * state is matched against literal string codes in HomeAdapter.
     */
    public static class OrdersBean {
        public String id;
        public String order_type;
        public String order_no;
        public String order_type_txt;
        public String customer_name;
        public String created_at;
        public String cat_id;
        public String cat_name;
        public String state;

        public String state_txt;
        public String project_id;
        public String project_name;
        public String city;
        public String district;
        public String address;
        public String full_address;
        /**
         * Kept as text and pasted unchanged into map links by HomeFragment.showMap.
         */
        public String order_lat;
        public String order_lng;
    }

    public static class BannerBean {
        public String title;
        public String image;
        public String url;
    }
}
