/*
 * Parsed reply of the service item list request: the page value and that page's items.
 */
package com.lorvevel.hemu.merchant.main.order.item;

import java.io.Serializable;
import java.util.List;

public class ServiceItemData implements Serializable {

    public String page;
    public List<ServiceItemBean> list;

    public static class ServiceItemBean {

        public String cat_id;
        public String service_content_id;
        public String id;
        public String name;
        /**
         * Shown with a "元" suffix, e.g. 30 becomes "30元".
         */
        public int price;
    }
}
