/*
 * Links AppointListHolder's itemName field to the site_name view, and undoes that link on unbind,
 * which may run only once.
 */
package com.lorvevel.hemu.merchant.main.order.appoint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;

public class AppointListHolder_ViewBinding implements Unbinder {
  private AppointListHolder target;

  @UiThread
  public AppointListHolder_ViewBinding(AppointListHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, naming the
    // quoted field in the message.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.site_name, "field 'itemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointListHolder target = this.target;
    // A second unbind fails fast here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
  }
}
