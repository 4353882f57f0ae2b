/*
 * Links MsgHolder's five @BindView fields to views inside its row and nulls them on unbind. Each
 * lookup throws an exception naming the field when the id is missing from the row or has a
 * different view class, so the row layout must contain all five.
 */
package com.lorvevel.hemu.merchant.main.home.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;

public class MsgHolder_ViewBinding implements Unbinder {
  private MsgHolder target;

  @UiThread
  public MsgHolder_ViewBinding(MsgHolder target, View source) {
    this.target = target;

    target.textviewMessageTime = Utils.findRequiredViewAsType(source, R.id.textview_message_time, "field 'textviewMessageTime'", TextView.class);
    target.textviewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textviewTitle'", TextView.class);
    target.textviewContent = Utils.findRequiredViewAsType(source, R.id.textview_content, "field 'textviewContent'", TextView.class);
    target.linearlayoutInit = Utils.findRequiredViewAsType(source, R.id.linearlayout_init, "field 'linearlayoutInit'", LinearLayout.class);
    target.linearLayoutPad = Utils.findRequiredViewAsType(source, R.id.linearlayout_pad, "field 'linearLayoutPad'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgHolder target = this.target;
    // Nulling target first makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every bound view so the holder no longer keeps them alive.
    target.textviewMessageTime = null;
    target.textviewTitle = null;
    target.textviewContent = null;
    target.linearlayoutInit = null;
    target.linearLayoutPad = null;
  }
}
