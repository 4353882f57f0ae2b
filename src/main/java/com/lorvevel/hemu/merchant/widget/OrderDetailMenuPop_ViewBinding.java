/*
 * Binds six LinearLayouts to fields of OrderDetailMenuPop and routes a click on any of them to its
 * single onViewClicked(View), which tells them apart by the view it receives. The constructor
 * looks each view up in source, stores it in the target and in a field here, and attaches a
 * debouncing click listener. unbind() reverses this by clearing the target's fields and the
 * listeners, and it may run only once.
 */
package com.lorvevel.hemu.merchant.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;

public class OrderDetailMenuPop_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards marks the bindings as cleared.
   */
  private OrderDetailMenuPop target;
  /**
   * These six view fields keep the bound views in binding order (schedule, tech, sifu, star, star
   * cancel, message) so that unbind() can remove their listeners.
   */
  private View view2131296740;

  private View view2131296741;

  private View view2131296742;

  private View view2131296743;

  private View view2131296744;

  private View view2131296745;

  @UiThread
  public OrderDetailMenuPop_ViewBinding(final OrderDetailMenuPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, naming the field and method in its
    // message; castView checks the type before the view is assigned to the target.
    view = Utils.findRequiredView(source, R.id.linearlayout_schedule, "field 'linearlayoutSchedule' and method 'onViewClicked'");
    target.linearlayoutSchedule = Utils.castView(view, R.id.linearlayout_schedule, "field 'linearlayoutSchedule'", LinearLayout.class);
    view2131296740 = view;
    // DebouncingOnClickListener ignores clicks that follow each other too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining view follows the same steps: look up, cast, store, then attach a listener
    // that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.linearlayout_tech, "field 'linearlayoutTech' and method 'onViewClicked'");
    target.linearlayoutTech = Utils.castView(view, R.id.linearlayout_tech, "field 'linearlayoutTech'", LinearLayout.class);
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_sifu, "field 'linearlayoutSifu' and method 'onViewClicked'");
    target.linearlayoutSifu = Utils.castView(view, R.id.linearlayout_sifu, "field 'linearlayoutSifu'", LinearLayout.class);
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_star, "field 'linearlayoutStar' and method 'onViewClicked'");
    target.linearlayoutStar = Utils.castView(view, R.id.linearlayout_star, "field 'linearlayoutStar'", LinearLayout.class);
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_star_cancel, "field 'linearlayoutStarCancel' and method 'onViewClicked'");
    target.linearlayoutStarCancel = Utils.castView(view, R.id.linearlayout_star_cancel, "field 'linearlayoutStarCancel'", LinearLayout.class);
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_message, "field 'linearlayoutMessage' and method 'onViewClicked'");
    target.linearlayoutMessage = Utils.castView(view, R.id.linearlayout_message, "field 'linearlayoutMessage'", LinearLayout.class);
    view2131296745 = view;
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
    OrderDetailMenuPop target = this.target;
    // A second call throws here instead of failing later on the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields releases the views it held.
    target.linearlayoutSchedule = null;
    target.linearlayoutTech = null;
    target.linearlayoutSifu = null;
    target.linearlayoutStar = null;
    target.linearlayoutStarCancel = null;
    target.linearlayoutMessage = null;

    // The listeners are removed so the views no longer reach the target through them.
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
  }
}
