/*
 * Connects a WXPayEntryActivity to its layout by finding each view by id under a root view and
 * storing it in the activity's fields. It also routes clicks on the result button to
 * onViewClicked. unbind reverses this by clearing the fields and the click listener, and it can
 * run only once.
 */
package com.lorvevel.hemu.merchant.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  private View payResultBtnFailView;

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes the lookup throw instead of leaving a field null.
    target.payResultTitle = Utils.findRequiredViewAsType(source, R.id.pay_result_title, "field 'payResultTitle'", GTitleBar.class);
    target.payResultIcon = Utils.findRequiredViewAsType(source, R.id.pay_result_icon, "field 'payResultIcon'", ImageView.class);
    target.payResultText = Utils.findRequiredViewAsType(source, R.id.pay_result_text, "field 'payResultText'", TextView.class);
    target.payResultContent = Utils.findRequiredViewAsType(source, R.id.pay_result_content, "field 'payResultContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_result_btn_fail, "field 'payResultBtnFail' and method 'onViewClicked'");
    target.payResultBtnFail = Utils.castView(view, R.id.pay_result_btn_fail, "field 'payResultBtnFail'", Button.class);
    // Kept so that unbind can detach the listener after the target reference is cleared.
    payResultBtnFailView = view;
    // The debouncing listener drops clicks that follow too closely, so onViewClicked is not run
    // twice.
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
    WXPayEntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payResultTitle = null;
    target.payResultIcon = null;
    target.payResultText = null;
    target.payResultContent = null;
    target.payResultBtnFail = null;

    payResultBtnFailView.setOnClickListener(null);
    payResultBtnFailView = null;
  }
}
