/*
 * Response shape for an order's messages: a list of message beans plus a page value, all kept as
 * strings.
 */
package com.lorvevel.hemu.merchant.main.order.message;

import java.io.Serializable;
import java.util.List;

public class MessageListData implements Serializable {

    public List<MessageBean> list;
    public String page;


    public static class MessageBean implements Serializable{

        public String id;
        public String user_name;
        public String order_id;
        public String title;
        public String content;
        public String type;
        public String created_at;

    }
}
