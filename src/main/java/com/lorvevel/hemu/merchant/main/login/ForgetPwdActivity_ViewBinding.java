/*
 * Binds the activity's password edit box, its button and its title bar, and routes taps on the
 * button to onViewClicked. Unbind nulls the three fields and detaches the button's listener
 * through the binding's own reference.
 */
package com.lorvevel.hemu.merchant.main.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.GEditText;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

/**
 * Binds the new-password screen and wires its button to onViewClicked.
 */
public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * Held so unbind can remove the listener after the activity's button field has been nulled.
   */
  private View forgetNewPwdBtnView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes source explicitly, so the same lookups work on any tree that holds these ids; each
   * missing or mistyped view throws IllegalStateException.
   */
  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.forgetNewPwdEt = Utils.findRequiredViewAsType(source, R.id.forget_new_pwd_et, "field 'forgetNewPwdEt'", GEditText.class);
    view = Utils.findRequiredView(source, R.id.forget_new_pwd_btn, "field 'forgetNewPwdBtn' and method 'onViewClicked'");
    target.forgetNewPwdBtn = Utils.castView(view, R.id.forget_new_pwd_btn, "field 'forgetNewPwdBtn'", Button.class);
    forgetNewPwdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Called without the view, since only one view routes here.
        target.onViewClicked();
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetNewPwdEt = null;
    target.forgetNewPwdBtn = null;
    target.titleBar = null;

    forgetNewPwdBtnView.setOnClickListener(null);
    forgetNewPwdBtnView = null;
  }
}
