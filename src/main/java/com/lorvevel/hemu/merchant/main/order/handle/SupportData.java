/*
 * Serializable page of support entries; ListBean being Serializable lets a chosen entry travel in
 * a Bundle.
 */
package com.lorvevel.hemu.merchant.main.order.handle;

import java.io.Serializable;
import java.util.List;

public class SupportData implements Serializable {

    public String page;
    public List<ListBean> list;

    public static class ListBean implements Serializable {

        public String id;
        public String company_id;
        public String name;
        public String mobile;

    }
}
