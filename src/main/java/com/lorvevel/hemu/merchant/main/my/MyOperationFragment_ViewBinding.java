/*
 * Finds the account fragment's four menu rows, three text views, consume row and recharge view,
 * stores seven of them in fields, and sends taps on six views to the fragment's onClick. The
 * consume row and the recharge view get listeners but no field, so the binding's own references
 * are the only way unbind can reach them. Unbind nulls the seven fields, then removes all six
 * listeners.
 */
package com.lorvevel.hemu.merchant.main.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;

/**
 * Binds the account tab's rows and texts and sends the row and recharge taps to onClick.
 */
public class MyOperationFragment_ViewBinding implements Unbinder {
  private MyOperationFragment target;

  /**
   * One reference per tappable view; all six are set in the constructor and cleared by unbind.
   */
  private View linearlayoutSerSettingView;
  private View linearlayoutSupportView;
  private View linearlayoutFeedbackView;
  private View linearlayoutAboutView;
  private View linearlayoutConsumeView;
  private View accountRechargeView;

  @UiThread
  public MyOperationFragment_ViewBinding(final MyOperationFragment target, View source) {
    this.target = target;

    View view;
    // Found untyped so the listener goes on the raw view, then castView checks it is a
    // LinearLayout before storing it; a missing id or wrong class throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.linearlayout_ser_setting, "field 'linearLayoutSerSetting' and method 'onClick'");
    target.linearLayoutSerSetting = Utils.castView(view, R.id.linearlayout_ser_setting, "field 'linearLayoutSerSetting'", LinearLayout.class);
    linearlayoutSerSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick with the tapped view, so onClick must branch on
        // the view's id; each debounced listener drops a second tap that arrives before the first
        // has been re-enabled.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_support, "field 'linearLayoutSupport' and method 'onClick'");
    target.linearLayoutSupport = Utils.castView(view, R.id.linearlayout_support, "field 'linearLayoutSupport'", LinearLayout.class);
    linearlayoutSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_feedback, "field 'linearLayoutFeedback' and method 'onClick'");
    target.linearLayoutFeedback = Utils.castView(view, R.id.linearlayout_feedback, "field 'linearLayoutFeedback'", LinearLayout.class);
    linearlayoutFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_about, "field 'linearLayoutAbout' and method 'onClick'");
    target.linearLayoutAbout = Utils.castView(view, R.id.linearlayout_about, "field 'linearLayoutAbout'", LinearLayout.class);
    linearlayoutAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.textview_user_name, "field 'textViewUserName'", TextView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.textview_company_name, "field 'textViewCompanyName'", TextView.class);
    target.accountValue = Utils.findRequiredViewAsType(source, R.id.account_value, "field 'accountValue'", TextView.class);
    // Looked up only for the click: the description names no field, and the fragment gets no
    // reference to this view.
    view = Utils.findRequiredView(source, R.id.linearlayout_consume, "method 'onClick'");
    linearlayoutConsumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_recharge, "method 'onClick'");
    accountRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOperationFragment target = this.target;
    // Once target is null, any further unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutSerSetting = null;
    target.linearLayoutSupport = null;
    target.linearLayoutFeedback = null;
    target.linearLayoutAbout = null;
    target.textViewUserName = null;
    target.textViewCompanyName = null;
    target.accountValue = null;

    // Uses the binding's references because the fragment's row fields are already null, and the
    // last two views never had fields.
    linearlayoutSerSettingView.setOnClickListener(null);
    linearlayoutSerSettingView = null;
    linearlayoutSupportView.setOnClickListener(null);
    linearlayoutSupportView = null;
    linearlayoutFeedbackView.setOnClickListener(null);
    linearlayoutFeedbackView = null;
    linearlayoutAboutView.setOnClickListener(null);
    linearlayoutAboutView = null;
    linearlayoutConsumeView.setOnClickListener(null);
    linearlayoutConsumeView = null;
    accountRechargeView.setOnClickListener(null);
    accountRechargeView = null;
  }
}
