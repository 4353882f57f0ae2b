/*
 * Serializable holder for one page of service outlets, each with id, name, address, phone,
 * category and score strings, plus the page number as an int.
 */
package com.lorvevel.hemu.merchant.main.order.allot;

import java.io.Serializable;
import java.util.List;

public class SiteData implements Serializable {

           public List<SiteBean> list;
    public                    int page;

    public static class SiteBean implements Serializable {
        //网点id
        public String id;
        //网点名字
        public  String name;
        //网点地址
        public  String full_address;
        //网点电话
        public  String mobile;
        //擅长品类
        public  String cat_names;
        //评分
        public  String score;

    }
}
