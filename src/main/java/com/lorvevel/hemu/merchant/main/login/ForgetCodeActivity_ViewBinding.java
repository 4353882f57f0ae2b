/*
 * Fills ForgetCodeActivity's view fields by ID and sends submit-button clicks to its
 * onViewClicked, following ButterKnife's Unbinder contract. The constructor fails if a required
 * view is missing or has the wrong type. unbind clears the fields and the listener, and may be
 * called only once per binding.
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

public class ForgetCodeActivity_ViewBinding implements Unbinder {
  private ForgetCodeActivity target;

  private View forgetMobileSubmitView;

  @UiThread
  public ForgetCodeActivity_ViewBinding(ForgetCodeActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetCodeActivity_ViewBinding(final ForgetCodeActivity target, View source) {
    this.target = target;

    View view;
    target.forgetMobileEt = Utils.findRequiredViewAsType(source, R.id.forget_mobile_et, "field 'forgetMobileEt'", GEditText.class);
    target.forgetCodeEt = Utils.findRequiredViewAsType(source, R.id.forget_code_et, "field 'forgetCodeEt'", GEditText.class);
    view = Utils.findRequiredView(source, R.id.forget_mobile_submit, "field 'forgetMobileSubmit' and method 'onViewClicked'");
    target.forgetMobileSubmit = Utils.castView(view, R.id.forget_mobile_submit, "field 'forgetMobileSubmit'", Button.class);
    // The button is kept here because unbind nulls the activity's field but still needs the button
    // to remove its listener.
    forgetMobileSubmitView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so one tap gives one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetCodeActivity target = this.target;
    // A second call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetMobileEt = null;
    target.forgetCodeEt = null;
    target.forgetMobileSubmit = null;
    target.titleBar = null;

    forgetMobileSubmitView.setOnClickListener(null);
    forgetMobileSubmitView = null;
  }
}
