/*
 * One page of the method-list reply, a page string plus its entries; entries are Serializable so a
 * single one can travel as an intent extra.
 */
package com.lorvevel.hemu.merchant.main.order.install;

import java.io.Serializable;
import java.util.List;

public class InstallMethodData implements Serializable {

    public String page;
    public List<InstallBean> list;

    public static class InstallBean implements Serializable {
        public String id;
        public String product_id;
        public String title;
        public String content;
        public String video_url;
        public String created_at;
    }
}
