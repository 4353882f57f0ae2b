/*
 * Stores the notice fragment's title bar, swipe-to-load container, refresh header, recycler and
 * load-more footer in the fragment's fields, and unbind sets them back to null. No listeners are
 * attached, so unbinding only clears fields.
 */
package com.lorvevel.hemu.merchant.main.home.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.GTitleBar;
import com.lorvevel.hemu.merchant.widget.LoadMoreFooterView;
import com.lorvevel.hemu.merchant.widget.RefreshHeaderView;

/**
 * Binds the notice tab's title bar and refreshable list from aty_order_list.
 */
public class NoticeMsgFragment_ViewBinding implements Unbinder {
  private NoticeMsgFragment target;

  @UiThread
  public NoticeMsgFragment_ViewBinding(NoticeMsgFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing under source or the view has
    // another class, so all five views must exist in the inflated tree.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'", RefreshHeaderView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", LoadMoreFooterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeMsgFragment target = this.target;
    // The first call nulls target, so any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.swipeToLoadLayout = null;
    target.swipeRefreshHeader = null;
    target.swipeTarget = null;
    target.swipeLoadMoreFooter = null;
  }
}
