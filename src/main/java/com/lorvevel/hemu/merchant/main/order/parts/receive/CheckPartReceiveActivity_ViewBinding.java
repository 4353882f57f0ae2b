/*
 * Connects the return-confirmation screen's views to its fields and its courier row's clicks to
 * onViewClicked, and undoes both in unbind. The one-argument constructor binds against the
 * window's decor view. The two-argument constructor looks each id up under the given root, so the
 * layout must already be set. Unbind nulls every field, detaches the click listener and may run
 * only once.
 */
package com.lorvevel.hemu.merchant.main.order.parts.receive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

public class CheckPartReceiveActivity_ViewBinding implements Unbinder {
  private CheckPartReceiveActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the same view.
   */
  private View checkExpressLayoutView;

  @UiThread
  public CheckPartReceiveActivity_ViewBinding(CheckPartReceiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPartReceiveActivity_ViewBinding(final CheckPartReceiveActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.checkExpressTv = Utils.findRequiredViewAsType(source, R.id.check_express_tv, "field 'checkExpressTv'", TextView.class);
    target.checkExpressValue = Utils.findRequiredViewAsType(source, R.id.check_express_value, "field 'checkExpressValue'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler; if the id is missing, it fails here
    // and names both.
    view = Utils.findRequiredView(source, R.id.check_express_layout, "field 'checkExpressLayout' and method 'onViewClicked'");
    target.checkExpressLayout = Utils.castView(view, R.id.check_express_layout, "field 'checkExpressLayout'", RelativeLayout.class);
    checkExpressLayoutView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // double tap opens the courier list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.feePriceTv = Utils.findRequiredViewAsType(source, R.id.fee_price_tv, "field 'feePriceTv'", TextView.class);
    target.checkExpressNoEt = Utils.findRequiredViewAsType(source, R.id.check_express_no_et, "field 'checkExpressNoEt'", EditText.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.checkReceiveAddressEt = Utils.findRequiredViewAsType(source, R.id.check_receive_address_et, "field 'checkReceiveAddressEt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPartReceiveActivity target = this.target;
    // Calling unbind twice throws here instead of failing on the null view below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.checkExpressTv = null;
    target.checkExpressValue = null;
    target.checkExpressLayout = null;
    target.feePriceTv = null;
    target.checkExpressNoEt = null;
    target.textView = null;
    target.checkReceiveAddressEt = null;

    // Without this, the layout row would keep calling into the unbound activity.
    checkExpressLayoutView.setOnClickListener(null);
    checkExpressLayoutView = null;
  }
}
