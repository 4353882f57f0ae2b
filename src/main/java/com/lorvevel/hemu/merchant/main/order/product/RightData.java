/*
 * Serializable page of products for the right pane. Only list is used, and it is handed to the
 * adapter as is.
 */
package com.lorvevel.hemu.merchant.main.order.product;

import com.lorvevel.hemu.merchant.main.order.add.CommonData;

import java.io.Serializable;
import java.util.List;

public class RightData implements Serializable {

    public String page;
    public List<CommonData> list;
}
