/*
 * Looks up InstallDetailActivity's title bar, content text and video button, then routes taps on
 * the button to the activity's onViewClicked. unbind clears the three fields and removes the click
 * listener from the button. It also drops the stored button reference, leaving nothing behind that
 * still points at the activity.
 */
package com.lorvevel.hemu.merchant.main.order.install;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

/**
 * Binds the method detail and wires the video button to onViewClicked.
 */
public class InstallDetailActivity_ViewBinding implements Unbinder {
  private InstallDetailActivity target;

  /**
   * Kept alongside the field so unbind can still detach the listener after target.watchVideoBtn is
   * nulled.
   */
  private View watchVideoBtnView;

  @UiThread
  public InstallDetailActivity_ViewBinding(InstallDetailActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstallDetailActivity_ViewBinding(final InstallDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'textContent'", TextView.class);
    // Found once as a plain View and then cast, so the typed field and the listener share one view
    // reference.
    view = Utils.findRequiredView(source, R.id.watch_video_btn, "field 'watchVideoBtn' and method 'onViewClicked'");
    target.watchVideoBtn = Utils.castView(view, R.id.watch_video_btn, "field 'watchVideoBtn'", TextView.class);
    watchVideoBtnView = view;
    // ButterKnife's debouncing listener ignores further clicks, on this or any other debounced
    // view, until the main thread re-enables them after the current click.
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
    InstallDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.textContent = null;
    target.watchVideoBtn = null;

    // Removing the listener before dropping the reference breaks the chain from the view back to
    // the activity.
    watchVideoBtnView.setOnClickListener(null);
    watchVideoBtnView = null;
  }
}
