/*
 * Binds the three views that ChooseProductActivity declares with @BindView and clears them again
 * on unbind.
 */
package com.lorvevel.hemu.merchant.main.order.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

public class ChooseProductActivity_ViewBinding implements Unbinder {
  private ChooseProductActivity target;

  @UiThread
  public ChooseProductActivity_ViewBinding(ChooseProductActivity target) {
    // Looks the views up under the window's decor view, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseProductActivity_ViewBinding(ChooseProductActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout lacking
    // any of these views fails at bind time rather than on first use.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.chooseProductLeftRecycler = Utils.findRequiredViewAsType(source, R.id.choose_product_left_recycler, "field 'chooseProductLeftRecycler'", RecyclerView.class);
    target.chooseProductRightRecycler = Utils.findRequiredViewAsType(source, R.id.choose_product_right_recycler, "field 'chooseProductRightRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseProductActivity target = this.target;
    // A second unbind throws. Otherwise the target reference is dropped first and then the
    // activity's fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.chooseProductLeftRecycler = null;
    target.chooseProductRightRecycler = null;
  }
}
