/*
 * Serializable category entry. isSelect is local view state, set by the activity and read by the
 * holder to highlight the row.
 */
package com.lorvevel.hemu.merchant.main.order.product;

import java.io.Serializable;

public class LeftData implements Serializable{

    public String company_id;
    public String id;
    public String name;
    public String mark_name;
    public boolean isSelect = false;
}
