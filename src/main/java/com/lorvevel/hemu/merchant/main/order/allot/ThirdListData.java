/*
 * Serializable page of third parties from the list request: the items and the page as a string.
 * Each ThirdBean also carries a work order number.
 */
package com.lorvevel.hemu.merchant.main.order.allot;

import java.io.Serializable;
import java.util.List;

public class ThirdListData implements Serializable {

           public List<ThirdBean> list;
    public                    String  page;

    public static class ThirdBean implements Serializable {
        //第三方id
        public String id;
        //第三方名字
        public  String name;
        //第三方工单
        public  String no;

    }
}
