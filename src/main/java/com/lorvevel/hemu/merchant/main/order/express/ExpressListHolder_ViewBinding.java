/*
 * Binds the holder's itemName field to the service_item_name TextView in the given row view and
 * clears it again on unbind. Construction fails if the row layout lacks that id.
 */
package com.lorvevel.hemu.merchant.main.order.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;

public class ExpressListHolder_ViewBinding implements Unbinder {
  private ExpressListHolder target;

  @UiThread
  public ExpressListHolder_ViewBinding(ExpressListHolder target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.service_item_name, "field 'itemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressListHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
  }
}
