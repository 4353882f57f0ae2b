/*
 * Serializable response for the first product request: the page, the category list for the left
 * pane, and the customer's product list shown on the right.
 */
package com.lorvevel.hemu.merchant.main.order.product;

import com.lorvevel.hemu.merchant.main.order.add.CommonData;

import java.io.Serializable;
import java.util.List;

public class ChooseProductData implements Serializable{

    public String page;
    public List<LeftData> cat_list;
    public List<CommonData> customer_products;
}
