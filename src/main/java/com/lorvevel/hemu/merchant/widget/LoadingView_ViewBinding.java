/*
 * Fills the LoadingView's bound fields from its view tree by id and type, and later releases them;
 * unbind may run once, and a second call throws.
 */
package com.lorvevel.hemu.merchant.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;

public class LoadingView_ViewBinding implements Unbinder {
  private LoadingView target;

  @UiThread
  public LoadingView_ViewBinding(LoadingView target) {
    // The one-argument form searches the LoadingView itself for the ids.
    this(target, target);
  }

  @UiThread
  public LoadingView_ViewBinding(LoadingView target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, naming the field from the
    // quoted text; every lookup here is required, so the layout must contain all seven views.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.relative_parent, "field 'parentLayout'", RelativeLayout.class);
    target.floatLayout = Utils.findRequiredViewAsType(source, R.id.frame_float, "field 'floatLayout'", FrameLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'contentLayout'", FrameLayout.class);
    target.failedLayout = Utils.findRequiredViewAsType(source, R.id.linear_load_failed, "field 'failedLayout'", LinearLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.btn_reload, "field 'button'", TextView.class);
    target.imageViewLoadingBg = Utils.findRequiredViewAsType(source, R.id.imageview_loading_bg, "field 'imageViewLoadingBg'", ImageView.class);
    target.btnDesc = Utils.findRequiredViewAsType(source, R.id.btn_desc, "field 'btnDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeat unbind hit the check above instead of
    // passing silently.
    this.target = null;

    target.parentLayout = null;
    target.floatLayout = null;
    target.contentLayout = null;
    target.failedLayout = null;
    target.button = null;
    target.imageViewLoadingBg = null;
    target.btnDesc = null;
  }
}
