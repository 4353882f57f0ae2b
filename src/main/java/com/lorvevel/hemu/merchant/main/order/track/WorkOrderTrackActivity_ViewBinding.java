/*
 * Binds the activity's title bar and list by id and clears them again on unbind. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. Unbind
 * throws if called a second time.
 */
package com.lorvevel.hemu.merchant.main.order.track;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

public class WorkOrderTrackActivity_ViewBinding implements Unbinder {
  private WorkOrderTrackActivity target;

  @UiThread
  public WorkOrderTrackActivity_ViewBinding(WorkOrderTrackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrderTrackActivity_ViewBinding(WorkOrderTrackActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or has another type, so a layout
    // change fails at bind time rather than as a later null.
    target.gtitlebarTitle = Utils.findRequiredViewAsType(source, R.id.gtitlebar_title, "field 'gtitlebarTitle'", GTitleBar.class);
    target.recyclerviewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerviewList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderTrackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gtitlebarTitle = null;
    target.recyclerviewList = null;
  }
}
