/*
 * Serializable page of CommonData entries, with the page marker kept as a string.
 */
package com.lorvevel.hemu.merchant.main.order.add;

import java.io.Serializable;
import java.util.List;

public class MalfunctionData implements Serializable{


    public String page;
    public List<CommonData> list;

}
