/*
 * Butter Knife binding for SupportHolder: the constructor finds the name TextView and the select
 * view in the row and stores them on the holder, failing if either id is missing. unbind clears
 * both fields and may run once; a second call throws IllegalStateException.
 */
package com.lorvevel.hemu.merchant.main.order.handle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;

public class SupportHolder_ViewBinding implements Unbinder {
  private SupportHolder target;

  @UiThread
  public SupportHolder_ViewBinding(SupportHolder target, View source) {
    this.target = target;

    target.itemProductName = Utils.findRequiredViewAsType(source, R.id.item_product_cats_name, "field 'itemProductName'", TextView.class);
    target.itemSelectView = Utils.findRequiredView(source, R.id.item_product_select, "field 'itemSelectView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemProductName = null;
    target.itemSelectView = null;
  }
}
