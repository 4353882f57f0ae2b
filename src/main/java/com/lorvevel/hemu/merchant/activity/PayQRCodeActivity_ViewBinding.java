/*
 * Fills PayQRCodeActivity's title bar, web view, amount field and two buttons from the layout, and
 * sends clicks on both buttons to one onViewClicked handler. The two button views are also kept in
 * this object so unbind can detach their listeners after clearing the activity's fields; the title
 * bar, web view and amount field have no listener and only need their fields nulled.
 */
package com.lorvevel.hemu.merchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

/**
 * Binds the payment screen's views and its two buttons' debounced clicks.
 */
public class PayQRCodeActivity_ViewBinding implements Unbinder {
  private PayQRCodeActivity target;

  private View submitMoneyView;

  private View paySubmitView;

  @UiThread
  public PayQRCodeActivity_ViewBinding(PayQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayQRCodeActivity_ViewBinding(final PayQRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    // The web view is looked up under qr_code_image, so the layout must hold a WebView with that
    // id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.qr_code_image, "field 'webView'", WebView.class);
    target.payValue = Utils.findRequiredViewAsType(source, R.id.pay_value, "field 'payValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_money, "field 'submitMoney' and method 'onViewClicked'");
    target.submitMoney = Utils.castView(view, R.id.submit_money, "field 'submitMoney'", Button.class);
    submitMoneyView = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread has
    // handled the current one, so a quick double tap on a button runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_submit, "field 'paySubmit' and method 'onViewClicked'");
    target.paySubmit = Utils.castView(view, R.id.pay_submit, "field 'paySubmit'", Button.class);
    paySubmitView = view;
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
    PayQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of touching the views again.
    this.target = null;

    target.titleBar = null;
    target.webView = null;
    target.payValue = null;
    target.submitMoney = null;
    target.paySubmit = null;

    submitMoneyView.setOnClickListener(null);
    submitMoneyView = null;
    paySubmitView.setOnClickListener(null);
    paySubmitView = null;
  }
}
