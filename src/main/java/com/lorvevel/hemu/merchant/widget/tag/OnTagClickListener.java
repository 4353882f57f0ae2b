/*
 * Callback that receives the tag layout, the clicked child view and its position.
 */
package com.lorvevel.hemu.merchant.widget.tag;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
