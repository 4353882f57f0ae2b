package com.lorvevel.hemu.merchant.main.order.fee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

/**
 * Binds the review screen's fields and sends taps on the result row to onViewClicked, which
 * opens the pass/refuse picker.
 */
public class CheckFeeActivity_ViewBinding implements Unbinder {
  private CheckFeeActivity target;

  private View checkResultLayoutView;

  @UiThread
  public CheckFeeActivity_ViewBinding(CheckFeeActivity target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckFeeActivity_ViewBinding(final CheckFeeActivity target, View source) {
    this.target = target;

    View view;
    target.checkResultValue = Utils.findRequiredViewAsType(source, R.id.check_result_value, "field 'checkResultValue'", TextView.class);
    target.checkRefuseInfo = Utils.findRequiredViewAsType(source, R.id.check_refuse_info, "field 'checkRefuseInfo'", EditText.class);
    target.viewRefuse = Utils.findRequiredViewAsType(source, R.id.view_refuse, "field 'viewRefuse'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    view = Utils.findRequiredView(source, R.id.check_result_layout, "method 'onViewClicked'");
    checkResultLayoutView = view;
    // Debouncing drops a second tap that arrives before the first is handled.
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
    CheckFeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkResultValue = null;
    target.checkRefuseInfo = null;
    target.viewRefuse = null;
    target.titleBar = null;

    checkResultLayoutView.setOnClickListener(null);
    checkResultLayoutView = null;
  }
}
