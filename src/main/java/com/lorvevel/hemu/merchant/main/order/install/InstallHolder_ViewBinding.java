/*
 * Looks up the row's title TextView by id and stores it in the holder's field; unbind clears that
 * field and may run only once.
 */
package com.lorvevel.hemu.merchant.main.order.install;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;

public class InstallHolder_ViewBinding implements Unbinder {
  private InstallHolder target;

  @UiThread
  public InstallHolder_ViewBinding(InstallHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or it is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.install_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallHolder target = this.target;
    // Target is nulled below, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
