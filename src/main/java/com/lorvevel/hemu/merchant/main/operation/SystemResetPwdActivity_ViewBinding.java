/*
 * Looks up the four views that SystemResetPwdActivity uses under a root view and stores them in
 * the activity's fields, then sets those fields back to null on unbind. The binding holds the
 * activity until unbind runs, and unbind may run only once.
 */
package com.lorvevel.hemu.merchant.main.operation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.GEditText;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

public class SystemResetPwdActivity_ViewBinding implements Unbinder {
  private SystemResetPwdActivity target;

  @UiThread
  public SystemResetPwdActivity_ViewBinding(SystemResetPwdActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemResetPwdActivity_ViewBinding(SystemResetPwdActivity target, View source) {
    this.target = target;

    target.gtitlebarTitle = Utils.findRequiredViewAsType(source, R.id.gtitlebar_title, "field 'gtitlebarTitle'", GTitleBar.class);
    target.edittextPassword = Utils.findRequiredViewAsType(source, R.id.edittext_password, "field 'edittextPassword'", GEditText.class);
    target.linearlayoutPhoneReset = Utils.findRequiredViewAsType(source, R.id.linearlayout_phone_reset, "field 'linearlayoutPhoneReset'", LinearLayout.class);
    target.buttonResetSubmit = Utils.findRequiredViewAsType(source, R.id.button_reset_submit, "field 'buttonResetSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemResetPwdActivity target = this.target;
    // A null target means unbind already ran; a second call throws rather than quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gtitlebarTitle = null;
    target.edittextPassword = null;
    target.linearlayoutPhoneReset = null;
    target.buttonResetSubmit = null;
  }
}
