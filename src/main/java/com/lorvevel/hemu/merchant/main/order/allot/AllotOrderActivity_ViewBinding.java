/*
 * Connects AllotOrderActivity's fields to the views with the matching ids in the layout, failing
 * at once if an id is missing or the view is of another type. allot_to_layout,
 * allot_to_user_layout and allot_btn each get a listener that calls onViewClicked, so all their
 * clicks meet in one switch on the view id. The views holding those listeners are kept here so
 * that unbind can remove the listeners again.
 */
package com.lorvevel.hemu.merchant.main.order.allot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

public class AllotOrderActivity_ViewBinding implements Unbinder {
  private AllotOrderActivity target;

  private View allotToLayoutView;
  private View allotToUserLayoutView;
  private View allotBtnView;

  @UiThread
  public AllotOrderActivity_ViewBinding(AllotOrderActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllotOrderActivity_ViewBinding(final AllotOrderActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.allotTo = Utils.findRequiredViewAsType(source, R.id.allot_to, "field 'allotTo'", TextView.class);
    View view;
    // Using findRequiredView and then castView lets the error text name both the field and the
    // method that need this view.
    view = Utils.findRequiredView(source, R.id.allot_to_layout, "field 'allotToLayout' and method 'onViewClicked'");
    target.allotToLayout = Utils.castView(view, R.id.allot_to_layout, "field 'allotToLayout'", RelativeLayout.class);
    allotToLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // released on the main thread. This keeps a quick double tap from running onViewClicked twice
    // and opening two dialogs or pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allotToUserTv = Utils.findRequiredViewAsType(source, R.id.allot_to_user_tv, "field 'allotToUserTv'", TextView.class);
    target.allotToUserValue = Utils.findRequiredViewAsType(source, R.id.allot_to_user_value, "field 'allotToUserValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.allot_to_user_layout, "field 'allotToUserLayout' and method 'onViewClicked'");
    target.allotToUserLayout = Utils.castView(view, R.id.allot_to_user_layout, "field 'allotToUserLayout'", RelativeLayout.class);
    allotToUserLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allot_btn, "field 'allotBtn' and method 'onViewClicked'");
    target.allotBtn = Utils.castView(view, R.id.allot_btn, "field 'allotBtn'", Button.class);
    allotBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.siteRecycle = Utils.findRequiredViewAsType(source, R.id.site_recycle, "field 'siteRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllotOrderActivity target = this.target;
    // A second unbind throws, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.allotTo = null;
    target.allotToLayout = null;
    target.allotToUserTv = null;
    target.allotToUserValue = null;
    target.allotToUserLayout = null;
    target.allotBtn = null;
    target.siteRecycle = null;

    // The listeners are removed because they hold the activity, which would otherwise stay
    // reachable through these views.
    allotToLayoutView.setOnClickListener(null);
    allotToLayoutView = null;
    allotToUserLayoutView.setOnClickListener(null);
    allotToUserLayoutView = null;
    allotBtnView.setOnClickListener(null);
    allotBtnView = null;
  }
}
