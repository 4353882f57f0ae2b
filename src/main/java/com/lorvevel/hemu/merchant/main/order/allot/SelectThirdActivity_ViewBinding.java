/*
 * Resolves five display views and one clickable layout from the supplied view tree, assigns them
 * to SelectThirdActivity's fields, and attaches a click handler to the layout. unbind reverses
 * both steps: it clears the fields and detaches the listener, so the view no longer reaches the
 * activity through the anonymous listener. The binding is single-use, and calling unbind a second
 * time throws.
 */
package com.lorvevel.hemu.merchant.main.order.allot;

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

/**
 * Binds SelectThirdActivity's fields and sends taps on the third-party row to onViewClicked,
 * which opens the third-party list.
 */
public class SelectThirdActivity_ViewBinding implements Unbinder {
  private SelectThirdActivity target;

  /**
   * Held apart from the activity's field because unbind must still reach the view to remove its
   * listener after target.selectThirdLayout has been set to null.
   */
  private View selectThirdLayoutView;

  @UiThread
  public SelectThirdActivity_ViewBinding(SelectThirdActivity target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectThirdActivity_ViewBinding(final SelectThirdActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.thirdNo = Utils.findRequiredViewAsType(source, R.id.third_no, "field 'thirdNo'", TextView.class);
    target.thirdNoEt = Utils.findRequiredViewAsType(source, R.id.third_no_et, "field 'thirdNoEt'", EditText.class);
    target.allotTo = Utils.findRequiredViewAsType(source, R.id.allot_to, "field 'allotTo'", TextView.class);
    // Fetched as a plain View first so one reference serves both the typed field and the listener.
    // The message names both uses and appears in the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.select_third_layout, "field 'selectThirdLayout' and method 'onViewClicked'");
    target.selectThirdLayout = Utils.castView(view, R.id.select_third_layout, "field 'selectThirdLayout'", RelativeLayout.class);
    selectThirdLayoutView = view;
    // Debouncing drops a second tap that arrives before the first is handled.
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
    SelectThirdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv1 = null;
    target.thirdNo = null;
    target.thirdNoEt = null;
    target.allotTo = null;
    target.selectThirdLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity, so this must
    // run before the stored view reference is cleared.
    selectThirdLayoutView.setOnClickListener(null);
    selectThirdLayoutView = null;
  }
}
