/*
 * Plain data holder in three parts: an InfoBean of help URLs and a start image, a MerchantBean
 * with the merchant's profile, address and balance, and a list of RechargeListBean amount pairs.
 * Every nested class is static and Serializable, so each one can be serialized without an outer
 * LoginUserInfo.
 */
package com.lorvevel.hemu.merchant.entity;

import java.io.Serializable;
import java.util.List;

public class LoginUserInfo implements Serializable {

    public InfoBean info;
    public MerchantBean merchant;
    public List<RechargeListBean> recharge_list;

    public static class InfoBean implements Serializable {

        public String find_url;
        public String help_url;
        public String order_help_url;
        public String start_img;
    }

    public static class MerchantBean implements Serializable {
        public String id;
        public String company_id;
        public String username;
        public String mobile;
        public String locked_reason;
        public String full_address;
        public String address;
        public String city;
        public String province;
        public String district;
        public String lng;
        public String lat;
        public int state;
        public String created_at;
        public String updated_at;
        public String name;
        public String phone;
        /**
         * Kept as a String, so callers must parse it before doing arithmetic.
         */
        public String balance;
    }

    public static class RechargeListBean implements Serializable {

        /**
         * Like amount, this is a String and must be parsed before use as a number.
         */
        public String give_amount;
        public String amount;
    }
}
