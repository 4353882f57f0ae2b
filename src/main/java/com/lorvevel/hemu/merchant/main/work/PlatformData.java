/*
 * Serializable platform list payload: a display count, plus entries that carry a name, links, a
 * state and an order count.
 */
package com.lorvevel.hemu.merchant.main.work;

import java.io.Serializable;
import java.util.List;

public class PlatformData implements Serializable{
    public int display_num;
    public List<PlatformBean> list;

    public static class PlatformBean implements Serializable{
        public String link;
        public String name;
        public String link_web;
        public String state;
        public int order_count;
    }
}
