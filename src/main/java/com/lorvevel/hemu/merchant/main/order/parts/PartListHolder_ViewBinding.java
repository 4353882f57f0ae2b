/*
 * Wires a part-list row's seven views into its holder and clears them again: the constructor looks
 * each id up under the row's root view and stores it in the holder's fields, and unbind nulls them
 * all so the holder no longer refers to the views.
 */
package com.lorvevel.hemu.merchant.main.order.parts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;

public class PartListHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the holder is already unbound.
   */
  private PartListHolder target;

  @UiThread
  public PartListHolder_ViewBinding(PartListHolder target, View source) {
    this.target = target;

    // Each lookup fails at once with the quoted field name if the id is missing under source or
    // the view has a different type.
    target.partName = Utils.findRequiredViewAsType(source, R.id.part_name, "field 'partName'", TextView.class);
    target.partPrice = Utils.findRequiredViewAsType(source, R.id.part_price, "field 'partPrice'", TextView.class);
    target.partBrand = Utils.findRequiredViewAsType(source, R.id.part_brand, "field 'partBrand'", TextView.class);
    target.partType = Utils.findRequiredViewAsType(source, R.id.part_type, "field 'partType'", TextView.class);
    target.partCount = Utils.findRequiredViewAsType(source, R.id.part_count, "field 'partCount'", TextView.class);
    // The add and subtract controls are image views; the other five are text views.
    target.partCountAdd = Utils.findRequiredViewAsType(source, R.id.part_num_add, "field 'partCountAdd'", ImageView.class);
    target.partCountSub = Utils.findRequiredViewAsType(source, R.id.part_num_sub, "field 'partCountSub'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartListHolder target = this.target;
    // A second call to unbind is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partName = null;
    target.partPrice = null;
    target.partBrand = null;
    target.partType = null;
    target.partCount = null;
    target.partCountAdd = null;
    target.partCountSub = null;
  }
}
