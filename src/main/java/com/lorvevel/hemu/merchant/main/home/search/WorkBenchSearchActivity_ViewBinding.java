/*
 * Connects WorkBenchSearchActivity's @BindView fields and its @OnClick handler to the views in its
 * layout, and later undoes this. The constructors look up each id under a root view, the decor
 * view by default, and store each view in its field. unbind clears those fields and removes the
 * cancel button's listener, and it can run only once per binding.
 */
package com.lorvevel.hemu.merchant.main.home.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.LoadMoreFooterView;
import com.lorvevel.hemu.merchant.widget.RefreshHeaderView;
import com.lorvevel.hemu.merchant.widget.SearchEditText;

public class WorkBenchSearchActivity_ViewBinding implements Unbinder {
  private WorkBenchSearchActivity target;

  private View workbenchCancelView;

  @UiThread
  public WorkBenchSearchActivity_ViewBinding(WorkBenchSearchActivity target) {
    // The decor view is the root of the activity's window, so every id in the layout set by
    // setContentView can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkBenchSearchActivity_ViewBinding(final WorkBenchSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws, and the quoted
    // text names the field in that error.
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageview_back, "field 'imageViewBack'", ImageView.class);
    target.swipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'", RefreshHeaderView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", LoadMoreFooterView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.btnReload = Utils.findRequiredViewAsType(source, R.id.btn_reload, "field 'btnReload'", TextView.class);
    target.linearNull = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linearNull'", LinearLayout.class);
    target.workSearchTv = Utils.findRequiredViewAsType(source, R.id.work_search_tv, "field 'workSearchTv'", TextView.class);
    // line is kept as a plain View, so no cast is done.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.workSearchOrder = Utils.findRequiredViewAsType(source, R.id.work_search_order, "field 'workSearchOrder'", CheckBox.class);
    target.workSearchMobile = Utils.findRequiredViewAsType(source, R.id.work_search_mobile, "field 'workSearchMobile'", CheckBox.class);
    target.workSearchConfigLayout = Utils.findRequiredViewAsType(source, R.id.work_search_config_layout, "field 'workSearchConfigLayout'", RelativeLayout.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_order_et, "field 'searchEditText'", SearchEditText.class);
    // The cancel view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.workbench_cancel, "method 'onViewClicked'");
    workbenchCancelView = view;
    // The debouncing listener drops quick repeated clicks before passing a click on to
    // onViewClicked.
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
    WorkBenchSearchActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.swipeRefreshHeader = null;
    target.swipeTarget = null;
    target.swipeLoadMoreFooter = null;
    target.swipeToLoadLayout = null;
    target.btnReload = null;
    target.linearNull = null;
    target.workSearchTv = null;
    target.line = null;
    target.workSearchOrder = null;
    target.workSearchMobile = null;
    target.workSearchConfigLayout = null;
    target.searchEditText = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    workbenchCancelView.setOnClickListener(null);
    workbenchCancelView = null;
  }
}
