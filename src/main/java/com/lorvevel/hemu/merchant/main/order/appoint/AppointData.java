/*
 * Holds one page of appointment entries, each with an id, contact name, mobile, full address and a
 * checked flag that starts false.
 */
package com.lorvevel.hemu.merchant.main.order.appoint;

import java.io.Serializable;
import java.util.List;

public class AppointData implements Serializable {
    public int page;
    public List<AppointBean> list;

    public static class AppointBean {
        public boolean isChecked = false;
        public String id;
        public String name;
        public String mobile;
        public String full_address;
    }
}
