/*
 * Wires the activity's title bar, tab layout and view pager fields to the views with matching ids,
 * and clears them on unbind. The one-argument constructor searches the window's decor view, so the
 * content view must be set before it runs.
 */
package com.lorvevel.hemu.merchant.main.order.install;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

public class InstallMethodActivity_ViewBinding implements Unbinder {
  private InstallMethodActivity target;

  @UiThread
  public InstallMethodActivity_ViewBinding(InstallMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstallMethodActivity_ViewBinding(InstallMethodActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view found is of another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.installTab = Utils.findRequiredViewAsType(source, R.id.install_tab, "field 'installTab'", TabLayout.class);
    target.installVp = Utils.findRequiredViewAsType(source, R.id.install_vp, "field 'installVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallMethodActivity target = this.target;
    // Target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.installTab = null;
    target.installVp = null;
  }
}
