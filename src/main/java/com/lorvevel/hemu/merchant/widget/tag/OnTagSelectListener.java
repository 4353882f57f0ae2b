/*
 * Callback that receives the tag layout and a list of selected positions as integers.
 */
package com.lorvevel.hemu.merchant.widget.tag;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
