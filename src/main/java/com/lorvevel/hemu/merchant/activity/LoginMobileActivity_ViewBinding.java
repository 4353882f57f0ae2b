/*
 * Wires LoginMobileActivity's annotated fields and click handler to views found under a given
 * root, which by default is the window's decor view. Utils throws when a required view is missing
 * or has the wrong type. Taps on the next button go through a debouncing listener to
 * onViewClicked. unbind undoes all of this exactly once by clearing the fields and the listener,
 * and a second call throws IllegalStateException.
 */
package com.lorvevel.hemu.merchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;

public class LoginMobileActivity_ViewBinding implements Unbinder {
  private LoginMobileActivity target;

  private View view2131689756;

  @UiThread
  public LoginMobileActivity_ViewBinding(LoginMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginMobileActivity_ViewBinding(final LoginMobileActivity target, View source) {
    this.target = target;

    View view;
    target.loginPhoneEdit = Utils.findRequiredViewAsType(source, R.id.login_phone_edit, "field 'loginPhoneEdit'", EditText.class);
    target.loginPhoneWarnText = Utils.findRequiredViewAsType(source, R.id.login_phone_warn_text, "field 'loginPhoneWarnText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_phone_next_btn, "field 'loginPhoneNextBtn' and method 'onViewClicked'");
    target.loginPhoneNextBtn = Utils.castView(view, R.id.login_phone_next_btn, "field 'loginPhoneNextBtn'", Button.class);
    // The button is kept so unbind can detach its click listener later.
    view2131689756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginMobileActivity target = this.target;
    // A null target means unbind already ran, so repeated calls fail instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhoneEdit = null;
    target.loginPhoneWarnText = null;
    target.loginPhoneNextBtn = null;

    view2131689756.setOnClickListener(null);
    view2131689756 = null;
  }
}
