/*
 * Binds the holder's error TextView from its row view by id and later clears it. Unbind may run
 * only once per binding, because a second call finds the target already nulled and throws.
 */
package com.lorvevel.hemu.merchant.main.order.track;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;

public class ListEmptyViewHolder_ViewBinding implements Unbinder {
  private ListEmptyViewHolder target;

  @UiThread
  public ListEmptyViewHolder_ViewBinding(ListEmptyViewHolder target, View source) {
    this.target = target;

    // Required lookup: this fails if the layout lacks text_erro or if that view is not a TextView.
    target.textViewError = Utils.findRequiredViewAsType(source, R.id.text_erro, "field 'textViewError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListEmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewError = null;
  }
}
