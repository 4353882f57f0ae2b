/*
 * Product category shown in CommonListDialog through getName; Serializable, and its pivot pairs a
 * merchant id with a category id.
 */
package com.lorvevel.hemu.merchant.main.order.add;

import com.lorvevel.hemu.merchant.widget.dialog.CommonInterface;

import java.io.Serializable;

/**
 * 品类。
 */

public class Cates implements Serializable, CommonInterface {

    public String id;
    public String name;
    public PivotBean pivot;

    @Override
    public String getName() {
        return name;
    }

    public static class PivotBean {

        public long merchant_id;
        public long category_id;
    }
}
