/*
 * Plain serializable value holding a code in id and a display label in name. Only the label is
 * exposed through the CommonInterface getter, and both fields stay public and mutable after
 * construction.
 */
package com.lorvevel.hemu.merchant.main.order.add;

import com.lorvevel.hemu.merchant.widget.dialog.CommonInterface;

import java.io.Serializable;

/**
 * 产品状态（保内/保外）；id 作为 order_type 提交。
 */
public class ProductStateData implements Serializable, CommonInterface {
    public String id;
    public String name;

    public ProductStateData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Returns name exactly as passed in, so a null name given to the constructor comes back as
     * null.
     */
    @Override
    public String getName() {
        return name;
    }
}
