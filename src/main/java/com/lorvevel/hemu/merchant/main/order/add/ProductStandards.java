/*
 * Serializable product standard holding an id, a display name and a category name. getName lets it
 * serve as a CommonInterface entry.
 */
package com.lorvevel.hemu.merchant.main.order.add;

import com.lorvevel.hemu.merchant.widget.dialog.CommonInterface;

import java.io.Serializable;

public class ProductStandards implements Serializable, CommonInterface {

    public String id;
    public String name;
    public String cat_name;

    @Override
    public String getName() {
        return name;
    }
}
