/*
 * Connects AllotThirdListHolder's name TextView and delete ImageView to the views with ids
 * third_name and third_delete, failing if either is missing or of another type. unbind clears both
 * fields and throws IllegalStateException if called again.
 */
package com.lorvevel.hemu.merchant.main.order.allot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;

public class AllotThirdListHolder_ViewBinding implements Unbinder {
  private AllotThirdListHolder target;

  @UiThread
  public AllotThirdListHolder_ViewBinding(AllotThirdListHolder target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.third_name, "field 'itemName'", TextView.class);
    target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.third_delete, "field 'deleteIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllotThirdListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second call fail.
    this.target = null;

    target.itemName = null;
    target.deleteIcon = null;
  }
}
