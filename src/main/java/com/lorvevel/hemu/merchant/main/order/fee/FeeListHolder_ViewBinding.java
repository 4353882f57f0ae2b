/*
 * Binds the name and price fields to service_item_name and service_item_price in a row view and
 * sets both to null on unbind. Construction fails if either id is missing, so the item layout must
 * hold a price view as well as a name.
 */
package com.lorvevel.hemu.merchant.main.order.fee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;

public class FeeListHolder_ViewBinding implements Unbinder {
  private FeeListHolder target;

  @UiThread
  public FeeListHolder_ViewBinding(FeeListHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.service_item_name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.service_item_price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeListHolder target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.price = null;
  }
}
