/*
 * Connects AllotListHolder's four TextView fields to the views with the matching ids in a row,
 * failing at bind time if an id is absent or the view is of another type. unbind clears those
 * fields and may run only once; a second call throws IllegalStateException.
 */
package com.lorvevel.hemu.merchant.main.order.allot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;

public class AllotListHolder_ViewBinding implements Unbinder {
  private AllotListHolder target;

  @UiThread
  public AllotListHolder_ViewBinding(AllotListHolder target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.site_name, "field 'itemName'", TextView.class);
    target.siteAddress = Utils.findRequiredViewAsType(source, R.id.site_address, "field 'siteAddress'", TextView.class);
    target.siteMobile = Utils.findRequiredViewAsType(source, R.id.site_mobile, "field 'siteMobile'", TextView.class);
    target.siteCats = Utils.findRequiredViewAsType(source, R.id.site_cats, "field 'siteCats'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and nulled first, so a repeated unbind sees null and throws rather than
    // clearing twice.
    AllotListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.siteAddress = null;
    target.siteMobile = null;
    target.siteCats = null;
  }
}
