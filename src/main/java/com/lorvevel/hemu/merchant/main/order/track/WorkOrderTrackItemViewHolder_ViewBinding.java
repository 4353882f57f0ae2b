/*
 * Binds the track row's line view and three TextViews by id, then nulls them on unbind. A second
 * unbind throws because the target is already cleared.
 */
package com.lorvevel.hemu.merchant.main.order.track;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;

public class WorkOrderTrackItemViewHolder_ViewBinding implements Unbinder {
  private WorkOrderTrackItemViewHolder target;

  @UiThread
  public WorkOrderTrackItemViewHolder_ViewBinding(WorkOrderTrackItemViewHolder target, View source) {
    this.target = target;

    // The line is looked up as a plain View, while the other three are checked as TextView. A
    // missing id throws here.
    target.viewLongline = Utils.findRequiredView(source, R.id.view_longline, "field 'viewLongline'");
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textViewTitle'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textview_time, "field 'textViewTime'", TextView.class);
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.textview_content, "field 'textViewContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderTrackItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the exception above.
    this.target = null;

    target.viewLongline = null;
    target.textViewTitle = null;
    target.textViewTime = null;
    target.textViewContent = null;
  }
}
