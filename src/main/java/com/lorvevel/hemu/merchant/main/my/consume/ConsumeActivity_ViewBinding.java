/*
 * Stores the bill screen's refresh layout, recycler, title bar, loading image, reload text and
 * empty view in the activity's fields, and unbind nulls them. No listeners are attached, so the
 * reload text's tap handling, if any, lives outside this binding.
 */
package com.lorvevel.hemu.merchant.main.my.consume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

/**
 * Binds the bill list, its refresh layout, title bar and empty view.
 */
public class ConsumeActivity_ViewBinding implements Unbinder {
  private ConsumeActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  @UiThread
  public ConsumeActivity_ViewBinding(ConsumeActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeActivity_ViewBinding(ConsumeActivity target, View source) {
    this.target = target;

    // Every lookup throws IllegalStateException when the id is missing or the view is not of the
    // stated class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.imageviewLoadingBg = Utils.findRequiredViewAsType(source, R.id.imageview_loading_bg, "field 'imageviewLoadingBg'", ImageView.class);
    target.btnReload = Utils.findRequiredViewAsType(source, R.id.btn_reload, "field 'btnReload'", TextView.class);
    // Accepts a view of any class, since it is bound as a plain View.
    target.emptyView = Utils.findRequiredView(source, R.id.view_empty, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.swipeTarget = null;
    target.titleBar = null;
    target.imageviewLoadingBg = null;
    target.btnReload = null;
    target.emptyView = null;
  }
}
