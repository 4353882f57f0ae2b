/*
 * Connects MsgActivity's three @BindView fields to views in its layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. Each lookup fails with an
 * exception naming the field if the id is missing or belongs to a view of another class.
 */
package com.lorvevel.hemu.merchant.main.home.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  @UiThread
  public MsgActivity_ViewBinding(MsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgActivity_ViewBinding(MsgActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.installTab = Utils.findRequiredViewAsType(source, R.id.install_tab, "field 'installTab'", TabLayout.class);
    target.installVp = Utils.findRequiredViewAsType(source, R.id.install_vp, "field 'installVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity's views be released.
    target.titleBar = null;
    target.installTab = null;
    target.installVp = null;
  }
}
