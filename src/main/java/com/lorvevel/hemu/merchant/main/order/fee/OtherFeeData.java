/*
 * Serializable response of the fee list request: a page value and the fee items, each with an id,
 * a name, an optional fixed price and a mark_name value.
 */
package com.lorvevel.hemu.merchant.main.order.fee;

import java.io.Serializable;
import java.util.List;

public class OtherFeeData implements Serializable {
    public String page;
    public List<FeeBean> list;

    public static class FeeBean implements Serializable {
        public String id;
        public String name;
        public String price;
        public String mark_name;
    }
}
