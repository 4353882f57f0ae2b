/*
 * Serializable record used for many kinds of lookup entry, from ids and names to category and
 * product links. getName returns name so the entry can be shown as a CommonInterface item.
 */
package com.lorvevel.hemu.merchant.main.order.add;

import com.lorvevel.hemu.merchant.widget.dialog.CommonInterface;

import java.io.Serializable;

public class CommonData implements Serializable, CommonInterface {

    public String id;
    public String name;
    public String company_id;
    public String cat_id;
    public String cat_name;
    public String product_id;
    public String mark_name;

    public int value;


    @Override
    public String getName() {
        return name;
    }
}
