/*
 * Serializable service project record whose getName returns name for use as a CommonInterface
 * entry. It also holds product category and service content strings, each paired with an int
 * state.
 */
package com.lorvevel.hemu.merchant.main.order.add;

import com.lorvevel.hemu.merchant.widget.dialog.CommonInterface;

import java.io.Serializable;

public class ServiceProjectData implements Serializable, CommonInterface {

    public String project_id;
    public String name;
    public int product_cat_state;
    public int service_content_state;
    public String product_cat;
    public String service_content;

    @Override
    public String getName() {
        return name;
    }
}
