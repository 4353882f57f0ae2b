/*
 * Supplies the display name that list rows show and that selections report.
 */
package com.lorvevel.hemu.merchant.widget.dialog;

public interface CommonInterface {

    String getName();
}
