/*
 * Binds WorkBenchFragment's search icon, list and refresh layout from the fragment's root view,
 * and routes taps on the icon to onViewClicked through a debouncing listener that ignores a tap
 * arriving while the previous one is still pending. The search view is kept in its own field so
 * unbind can detach the listener as well as nulling the fragment's fields; unbind may run only
 * once.
 */
package com.lorvevel.hemu.merchant.main.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;

/**
 * Binds the workbench list and refresh layout and wires the search icon to onViewClicked.
 */
public class WorkBenchFragment_ViewBinding implements Unbinder {
  private WorkBenchFragment target;

  /**
   * The search icon, held here so unbind can remove its click listener.
   */
  private View workBenchSearchView;

  /**
   * source is the fragment's inflated root; there is no window-based constructor here.
   */
  @UiThread
  public WorkBenchFragment_ViewBinding(final WorkBenchFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.work_bench_search, "field 'searchIcon' and method 'onViewClicked'");
    target.searchIcon = Utils.castView(view, R.id.work_bench_search, "field 'searchIcon'", ImageView.class);
    workBenchSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.workBenchRecycler = Utils.findRequiredViewAsType(source, R.id.work_bench_recycler, "field 'workBenchRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkBenchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchIcon = null;
    target.workBenchRecycler = null;
    target.refreshLayout = null;

    workBenchSearchView.setOnClickListener(null);
    workBenchSearchView = null;
  }
}
