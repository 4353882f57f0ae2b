/*
 * Wires the password-login screen's views into LoginPwdActivity's fields and sends clicks on the
 * forget link, the submit button and the back image to one onViewClicked handler, which must tell
 * them apart by the view it receives. The constructor looks every view up once; unbind clears
 * those fields and listeners and can run only once.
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

public class LoginPwdActivity_ViewBinding implements Unbinder {
  private LoginPwdActivity target;

  private View view2131296531;

  private View view2131296530;

  private View view2131296528;

  @UiThread
  public LoginPwdActivity_ViewBinding(LoginPwdActivity target) {
    // The one-argument form searches the whole window, so the activity's content view must already
    // be set when this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPwdActivity_ViewBinding(final LoginPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout; the description string ends up in
    // that error.
    view = Utils.findRequiredView(source, R.id.login_pwd_forget, "field 'loginPwdForget' and method 'onViewClicked'");
    target.loginPwdForget = Utils.castView(view, R.id.login_pwd_forget, "field 'loginPwdForget'", TextView.class);
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password field only gets a field, with no click listener, so unbind has only its field
    // to clear.
    target.loginPwdEdit = Utils.findRequiredViewAsType(source, R.id.login_pwd_edit, "field 'loginPwdEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_pwd_btn, "field 'loginForgetBtn' and method 'onViewClicked'");
    target.loginForgetBtn = Utils.castView(view, R.id.login_pwd_btn, "field 'loginForgetBtn'", Button.class);
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_image has no field on the target; the view is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClicked'");
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else is cleared, so a second unbind stops at the exception
    // above.
    this.target = null;

    target.loginPwdForget = null;
    target.loginPwdEdit = null;
    target.loginForgetBtn = null;

    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
  }
}
