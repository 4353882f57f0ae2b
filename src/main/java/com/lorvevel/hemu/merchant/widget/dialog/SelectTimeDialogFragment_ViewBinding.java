/*
 * Butter Knife binding for SelectTimeDialogFragment: its constructor, reached through
 * ButterKnife.bind in onCreateDialog, fills the two buttons and the date and time pickers from the
 * dialog layout. It throws IllegalStateException if any id is missing or has the wrong view type.
 * unbind nulls all four fields and the target, and a repeated call throws.
 */
package com.lorvevel.hemu.merchant.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.DatePicker;
import com.lorvevel.hemu.merchant.widget.TimePicker;

public class SelectTimeDialogFragment_ViewBinding implements Unbinder {
  private SelectTimeDialogFragment target;

  @UiThread
  public SelectTimeDialogFragment_ViewBinding(SelectTimeDialogFragment target, View source) {
    this.target = target;

    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'buttonCancel'", Button.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.button_ok, "field 'buttonOk'", Button.class);
    // DatePicker and TimePicker here are the classes from the project's own widget package, not
    // android.widget, so the layout has to use those classes for the type check to pass.
    target.dpMonth = Utils.findRequiredViewAsType(source, R.id.dp_month, "field 'dpMonth'", DatePicker.class);
    target.tpTime = Utils.findRequiredViewAsType(source, R.id.tp_time, "field 'tpTime'", TimePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTimeDialogFragment target = this.target;
    // The target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCancel = null;
    target.buttonOk = null;
    target.dpMonth = null;
    target.tpTime = null;
  }
}
