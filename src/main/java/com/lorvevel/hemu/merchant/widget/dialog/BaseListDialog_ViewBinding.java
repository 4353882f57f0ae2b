/*
 * Butter Knife binding for BaseListDialog: ButterKnife.bind finds this class by name, and its
 * constructor fills the dialog's cancel, title and RecyclerView fields from the inflated layout.
 * unbind nulls those fields and drops the target, so only the first unbind succeeds.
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

public class BaseListDialog_ViewBinding implements Unbinder {
  private BaseListDialog target;

  @UiThread
  public BaseListDialog_ViewBinding(BaseListDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view is not of the requested type.
    target.baseDialogCancel = Utils.findRequiredViewAsType(source, R.id.base_dialog_cancel, "field 'baseDialogCancel'", TextView.class);
    target.baseDialogTitle = Utils.findRequiredViewAsType(source, R.id.base_dialog_title, "field 'baseDialogTitle'", TextView.class);
    target.dialogRecycler = Utils.findRequiredViewAsType(source, R.id.dialog_recycler, "field 'dialogRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListDialog target = this.target;
    // Clearing the target first makes unbind one-shot; this check turns a repeated call into an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseDialogCancel = null;
    target.baseDialogTitle = null;
    target.dialogRecycler = null;
  }
}
