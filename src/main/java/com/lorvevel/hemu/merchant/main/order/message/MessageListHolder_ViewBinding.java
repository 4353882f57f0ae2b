/*
 * Looks up the four views of a MessageListHolder in its item view by id and stores them in the
 * holder's fields; unbind sets those fields back to null.
 */
package com.lorvevel.hemu.merchant.main.order.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;

public class MessageListHolder_ViewBinding implements Unbinder {
  private MessageListHolder target;

  @UiThread
  public MessageListHolder_ViewBinding(MessageListHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the item layout, and the typed lookups also
    // check the view's class.
    target.viewLongline = Utils.findRequiredView(source, R.id.view_longline, "field 'viewLongline'");
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textViewTitle'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textview_time, "field 'textViewTime'", TextView.class);
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.textview_content, "field 'textViewContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLongline = null;
    target.textViewTitle = null;
    target.textViewTime = null;
    target.textViewContent = null;
  }
}
