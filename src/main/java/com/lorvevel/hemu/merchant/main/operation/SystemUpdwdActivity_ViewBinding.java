/*
 * Finds the title bar, phone field, code field and next button of SystemUpdwdActivity under a root
 * view, writes them into the activity's fields, and clears those fields on unbind.
 */
package com.lorvevel.hemu.merchant.main.operation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.GEditText;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

public class SystemUpdwdActivity_ViewBinding implements Unbinder {
  private SystemUpdwdActivity target;

  @UiThread
  public SystemUpdwdActivity_ViewBinding(SystemUpdwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemUpdwdActivity_ViewBinding(SystemUpdwdActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class; the quoted
    // field name is used only in that error's message.
    target.gtitlebarTitle = Utils.findRequiredViewAsType(source, R.id.gtitlebar_title, "field 'gtitlebarTitle'", GTitleBar.class);
    target.edittextPhonenum = Utils.findRequiredViewAsType(source, R.id.edittext_phonenum, "field 'edittextPhonenum'", GEditText.class);
    target.edittextCode = Utils.findRequiredViewAsType(source, R.id.edittext_code, "field 'edittextCode'", GEditText.class);
    target.buttonNext = Utils.findRequiredViewAsType(source, R.id.button_next, "field 'buttonNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemUpdwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding no longer holds the
    // activity once unbind returns.
    this.target = null;

    target.gtitlebarTitle = null;
    target.edittextPhonenum = null;
    target.edittextCode = null;
    target.buttonNext = null;
  }
}
