/*
 * Finds the home fragment's banner, notice row, order shortcut rows, title icons and
 * pull-to-refresh list in a given view tree and stores each one in a field of the fragment. Taps
 * on four of these views (the clear icon, the notice row and the two title icons) all go to the
 * fragment's single onViewClicked. The constructor fills the fields once for each inflated tree,
 * and unbind undoes it by nulling every field and detaching the four listeners. The binding keeps
 * its own references to the four tappable views, so it can still reach them after the fragment's
 * fields have been cleared.
 */
package com.lorvevel.hemu.merchant.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.LoadMoreFooterView;
import com.lorvevel.hemu.merchant.widget.RefreshHeaderView;
import com.youth.banner.Banner;

/**
 * Binds the home fragment's views and wires the title icons, the notice bar and its close icon
 * to onViewClicked.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a null here marks the binding as
   * already spent.
   */
  private HomeFragment target;

  /**
   * These four references exist only so unbind can remove listeners; each is non-null from
   * construction until unbind.
   */
  private View imageviewClearView;
  private View linearlayoutShowMsgView;
  private View homeTitleSearchView;
  private View homeTitleMessageView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is not
    // under source or the view is of another class, so a layout change fails here at bind time.
    target.banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banner'", Banner.class);
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageview_icon, "field 'imageViewIcon'", ImageView.class);
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.textview_content, "field 'textViewContent'", TextView.class);
    // The view is found untyped first so the listener goes on the raw view; castView then checks
    // the type before it is stored in the fragment's field.
    view = Utils.findRequiredView(source, R.id.imageview_clear, "field 'imageviewClear' and method 'onViewClicked'");
    target.imageviewClear = Utils.castView(view, R.id.imageview_clear, "field 'imageviewClear'", ImageView.class);
    imageviewClearView = view;
    // The debouncing listener drops a tap that arrives before an earlier debounced tap has been
    // re-enabled on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so onViewClicked has to tell the four sources apart by
        // their ids.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_show_msg, "field 'linearLayoutShowMsg' and method 'onViewClicked'");
    target.linearLayoutShowMsg = Utils.castView(view, R.id.linearlayout_show_msg, "field 'linearLayoutShowMsg'", LinearLayout.class);
    linearlayoutShowMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addOrder = Utils.findRequiredViewAsType(source, R.id.home_add_order_layout, "field 'addOrder'", LinearLayout.class);
    target.starOrder = Utils.findRequiredViewAsType(source, R.id.home_star_order_layout, "field 'starOrder'", LinearLayout.class);
    target.recentOrder = Utils.findRequiredViewAsType(source, R.id.home_recent_order_layout, "field 'recentOrder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_title_search, "field 'homeTitleSearch' and method 'onViewClicked'");
    target.homeTitleSearch = Utils.castView(view, R.id.home_title_search, "field 'homeTitleSearch'", ImageView.class);
    homeTitleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_title_message, "field 'homeTitleMessage' and method 'onViewClicked'");
    target.homeTitleMessage = Utils.castView(view, R.id.home_title_message, "field 'homeTitleMessage'", ImageView.class);
    homeTitleMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'", RefreshHeaderView.class);
    target.homeRecycler = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'homeRecycler'", RecyclerView.class);
    target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", LoadMoreFooterView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // Bound as a plain View with no type check, so a view of any class with this id is accepted.
    target.emptyView = Utils.findRequiredView(source, R.id.view_empty, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Copying target to a local lets this.target be nulled first; any later call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.imageViewIcon = null;
    target.textViewContent = null;
    target.imageviewClear = null;
    target.linearLayoutShowMsg = null;
    target.addOrder = null;
    target.starOrder = null;
    target.recentOrder = null;
    target.homeTitleSearch = null;
    target.homeTitleMessage = null;
    target.swipeRefreshHeader = null;
    target.homeRecycler = null;
    target.swipeLoadMoreFooter = null;
    target.swipeToLoadLayout = null;
    target.emptyView = null;

    // The binding's own references are used because the fragment's fields were already nulled
    // above; removing the listeners also drops their hold on the fragment.
    imageviewClearView.setOnClickListener(null);
    imageviewClearView = null;
    linearlayoutShowMsgView.setOnClickListener(null);
    linearlayoutShowMsgView = null;
    homeTitleSearchView.setOnClickListener(null);
    homeTitleSearchView = null;
    homeTitleMessageView.setOnClickListener(null);
    homeTitleMessageView = null;
  }
}
