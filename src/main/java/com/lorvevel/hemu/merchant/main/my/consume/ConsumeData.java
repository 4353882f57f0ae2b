/*
 * Holds one page of consumption records as parsed from the server reply. ListBean is Serializable
 * so a single row can be put in an Intent for the detail screen.
 */
package com.lorvevel.hemu.merchant.main.my.consume;

import java.io.Serializable;
import java.util.List;

/**消费记录数据
 */

public class ConsumeData {
  public    List<ListBean> list;
  /**
   * Kept as a string; the activity tracks its own page counter and does not read this field.
   */
  public String page;


    public static class ListBean implements Serializable {
        public String id;
        public  String merchant_id;
        public  String amount;
        public  String balance;
        public  String desc;
        public  String symbol;
        public  String biz_comment;
        public  String billable_id;
        public  String created_at;
        public  String billable_type;
        public  String order_no;
        public  String request_no;
        public  String title;
        public  int biz_type;
       }
}
