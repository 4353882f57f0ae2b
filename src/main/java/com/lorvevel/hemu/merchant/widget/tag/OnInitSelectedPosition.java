/*
 * Callback that decides whether a tag position starts out selected.
 */
package com.lorvevel.hemu.merchant.widget.tag;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
