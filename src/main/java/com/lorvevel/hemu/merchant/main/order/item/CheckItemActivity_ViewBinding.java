package com.lorvevel.hemu.merchant.main.order.item;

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
public class CheckItemActivity_ViewBinding implements Unbinder {
  private CheckItemActivity target;

  private View checkResultLayoutView;

  @UiThread
  public CheckItemActivity_ViewBinding(CheckItemActivity target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckItemActivity_ViewBinding(final CheckItemActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.checkResultValue = Utils.findRequiredViewAsType(source, R.id.check_result_value, "field 'checkResultValue'", TextView.class);
    target.checkRefuseInfo = Utils.findRequiredViewAsType(source, R.id.check_refuse_info, "field 'checkRefuseInfo'", EditText.class);
    target.viewRefuse = Utils.findRequiredViewAsType(source, R.id.view_refuse, "field 'viewRefuse'", LinearLayout.class);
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
    CheckItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.checkResultValue = null;
    target.checkRefuseInfo = null;
    target.viewRefuse = null;

    checkResultLayoutView.setOnClickListener(null);
    checkResultLayoutView = null;
  }
}
