/*
 * Holds one page of messages as read from JSON with Gson: the page value and its list of MsgBean
 * rows. MsgHolder displays title, content and created_at. The fragments read msg_type, order_id,
 * msg_id and short_url when a row is tapped.
 */
package com.lorvevel.hemu.merchant.main.home.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SystemMsgData implements Serializable {
    public String page;
    public List<MsgBean> list;


    public static class MsgBean {
        public String msg_id;


        public int member_id;
        public String title;
        /**
         * "abstract" is a Java keyword, so the JSON key is mapped onto abstractX.
         */
        @SerializedName("abstract")
        public String abstractX;
        public String content;
        public String options;
        public String origin_url;
        public String short_url;
        public long company_id;
        public int send_state;
        public int send_count;
        public String send_time;
        public int content_type;
        public int state;
        public String updated_at;
        public String created_at;
        public String id;

        /**
         * 0--表示消息推送类型
         * 1--表示订单推送类型
         * 2--表示购买成功后推送类型
         */
        public int msg_type;
        public String order_id;

        public int push_type;


    }
}
