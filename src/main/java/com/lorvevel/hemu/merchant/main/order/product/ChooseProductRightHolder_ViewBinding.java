/*
 * ButterKnife binder for ChooseProductRightHolder. It looks up the same name and marker ids as the
 * category row and nulls them on unbind.
 */
package com.lorvevel.hemu.merchant.main.order.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;

public class ChooseProductRightHolder_ViewBinding implements Unbinder {
  private ChooseProductRightHolder target;

  @UiThread
  public ChooseProductRightHolder_ViewBinding(ChooseProductRightHolder target, View source) {
    this.target = target;

    // Throws at bind time if the inflated row lacks either id or if the name view is not a
    // TextView.
    target.itemProductName = Utils.findRequiredViewAsType(source, R.id.item_product_cats_name, "field 'itemProductName'", TextView.class);
    target.itemSelectView = Utils.findRequiredView(source, R.id.item_product_select, "field 'itemSelectView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseProductRightHolder target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemProductName = null;
    target.itemSelectView = null;
  }
}
