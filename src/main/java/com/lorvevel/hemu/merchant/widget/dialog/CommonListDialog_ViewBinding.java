/*
 * Butter Knife binding that fills CommonListDialog's cancel, title and RecyclerView fields by id
 * from an inflated view, using the same ids as BaseListDialog's binding. unbind nulls the fields
 * and the target, so a repeated call throws IllegalStateException.
 */
package com.lorvevel.hemu.merchant.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;

public class CommonListDialog_ViewBinding implements Unbinder {
  private CommonListDialog target;

  @UiThread
  public CommonListDialog_ViewBinding(CommonListDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from the
    // layout or the view has another type.
    target.baseDialogCancel = Utils.findRequiredViewAsType(source, R.id.base_dialog_cancel, "field 'baseDialogCancel'", TextView.class);
    target.baseDialogTitle = Utils.findRequiredViewAsType(source, R.id.base_dialog_title, "field 'baseDialogTitle'", TextView.class);
    target.dialogRecycler = Utils.findRequiredViewAsType(source, R.id.dialog_recycler, "field 'dialogRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonListDialog target = this.target;
    // The target is nulled below, so this check is what makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseDialogCancel = null;
    target.baseDialogTitle = null;
    target.dialogRecycler = null;
  }
}
