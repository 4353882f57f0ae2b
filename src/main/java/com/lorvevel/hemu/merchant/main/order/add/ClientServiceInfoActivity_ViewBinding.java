/*
 * Looks up the title bar and the description EditText in the given view tree with ButterKnife and
 * stores them in the activity's fields, then sets them back to null on unbind. The one-argument
 * constructor searches the whole window, so the layout must already be set before binding, and
 * each binding can be unbound only once.
 */
package com.lorvevel.hemu.merchant.main.order.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

/**
 * Binds the title bar and the description field of the service-description screen.
 */
public class ClientServiceInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which sets it to null so a second call can
   * be detected and rejected.
   */
  private ClientServiceInfoActivity target;

  @UiThread
  public ClientServiceInfoActivity_ViewBinding(ClientServiceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientServiceInfoActivity_ViewBinding(ClientServiceInfoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.servicesInfoEt = Utils.findRequiredViewAsType(source, R.id.services_info_et, "field 'servicesInfoEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientServiceInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.servicesInfoEt = null;
  }
}
