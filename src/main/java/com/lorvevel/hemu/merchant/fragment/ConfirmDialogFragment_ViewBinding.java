/*
 * Binds ConfirmDialogFragment's five view fields by id from the inflated layout, and clears them
 * again on unbind. Each lookup is required, so a layout missing any of the ids fails at bind time
 * with a message naming the field. unbind() clears target before nulling the fields, so a second
 * call throws IllegalStateException.
 */
package com.lorvevel.hemu.merchant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;

public class ConfirmDialogFragment_ViewBinding implements Unbinder {
  private ConfirmDialogFragment target;

  @UiThread
  public ConfirmDialogFragment_ViewBinding(ConfirmDialogFragment target, View source) {
    this.target = target;

    target.textviewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textviewTitle'", TextView.class);
    target.textviewContent = Utils.findRequiredViewAsType(source, R.id.textview_content, "field 'textviewContent'", TextView.class);
    target.buttonPositive = Utils.findRequiredViewAsType(source, R.id.button_positive, "field 'buttonPositive'", Button.class);
    // viewVLine is declared as a plain View, so this lookup needs no cast type.
    target.viewVLine = Utils.findRequiredView(source, R.id.view_v_line, "field 'viewVLine'");
    target.buttonNegative = Utils.findRequiredViewAsType(source, R.id.button_negative, "field 'buttonNegative'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textviewTitle = null;
    target.textviewContent = null;
    target.buttonPositive = null;
    target.viewVLine = null;
    target.buttonNegative = null;
  }
}
