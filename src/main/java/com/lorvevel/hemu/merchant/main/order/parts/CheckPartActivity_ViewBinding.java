/*
 * Binds CheckPartActivity's annotated view fields to views found by id under a root view, and
 * routes clicks on the result and courier rows to its onViewClicked. The one-argument constructor
 * uses the activity window's decor view as that root. unbind clears every field and both click
 * listeners and may run only once; a second call throws IllegalStateException.
 */
package com.lorvevel.hemu.merchant.main.order.parts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

public class CheckPartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private CheckPartActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these two rows.
   */
  private View checkResultLayoutView;
  private View checkExpressLayoutView;

  @UiThread
  public CheckPartActivity_ViewBinding(CheckPartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPartActivity_ViewBinding(final CheckPartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted string names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.checkResultValue = Utils.findRequiredViewAsType(source, R.id.check_result_value, "field 'checkResultValue'", TextView.class);
    // This row is both a field and a click target. It is found once as a plain View, then cast for
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.check_result_layout, "field 'checkResultLayout' and method 'onViewClicked'");
    target.checkResultLayout = Utils.castView(view, R.id.check_result_layout, "field 'checkResultLayout'", RelativeLayout.class);
    checkResultLayoutView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkExpressValue = Utils.findRequiredViewAsType(source, R.id.check_express_value, "field 'checkExpressValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_express_layout, "field 'checkExpressLayout' and method 'onViewClicked'");
    target.checkExpressLayout = Utils.castView(view, R.id.check_express_layout, "field 'checkExpressLayout'", RelativeLayout.class);
    checkExpressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkExpressNoEt = Utils.findRequiredViewAsType(source, R.id.check_express_no_et, "field 'checkExpressNoEt'", EditText.class);
    target.checkSwitchReceive = Utils.findRequiredViewAsType(source, R.id.check_switch_receive, "field 'checkSwitchReceive'", Switch.class);
    target.checkReceiveAddressEt = Utils.findRequiredViewAsType(source, R.id.check_receive_address_et, "field 'checkReceiveAddressEt'", EditText.class);
    target.viewPass = Utils.findRequiredViewAsType(source, R.id.view_pass, "field 'viewPass'", LinearLayout.class);
    target.checkRefuseInfo = Utils.findRequiredViewAsType(source, R.id.check_refuse_info, "field 'checkRefuseInfo'", EditText.class);
    target.viewRefuse = Utils.findRequiredViewAsType(source, R.id.view_refuse, "field 'viewRefuse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPartActivity target = this.target;
    // Stops a second unbind, when the target and the row views would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.checkResultValue = null;
    target.checkResultLayout = null;
    target.checkExpressValue = null;
    target.checkExpressLayout = null;
    target.checkExpressNoEt = null;
    target.checkSwitchReceive = null;
    target.checkReceiveAddressEt = null;
    target.viewPass = null;
    target.checkRefuseInfo = null;
    target.viewRefuse = null;

    // Listeners are detached so the rows no longer call back into the activity after unbind.
    checkResultLayoutView.setOnClickListener(null);
    checkResultLayoutView = null;
    checkExpressLayoutView.setOnClickListener(null);
    checkExpressLayoutView = null;
  }
}
