/*
 * Binds SettingActivity's annotated view fields and clears them again. The one-argument
 * constructor uses the window's decor view as the root. The two-argument constructor looks up each
 * id with Utils.findRequiredViewAsType, which fails with the quoted field description if a view is
 * missing or has the wrong type.
 */
package com.lorvevel.hemu.merchant.main.operation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Needs a window that already has its content set, because the lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.linearlayoutPass = Utils.findRequiredViewAsType(source, R.id.linearlayout_pass, "field 'linearlayoutPass'", LinearLayout.class);
    target.linearlayoutMsg = Utils.findRequiredViewAsType(source, R.id.linearlayout_msg, "field 'linearlayoutMsg'", RelativeLayout.class);
    target.linearlayoutSound = Utils.findRequiredViewAsType(source, R.id.linearlayout_sound, "field 'linearlayoutSound'", RelativeLayout.class);
    target.buttonLogout = Utils.findRequiredViewAsType(source, R.id.button_logout, "field 'buttonLogout'", Button.class);
    target.switchPush = Utils.findRequiredViewAsType(source, R.id.switch_push, "field 'switchPush'", Switch.class);
    target.switchSound = Utils.findRequiredViewAsType(source, R.id.switch_sound, "field 'switchSound'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind finds null and throws
    // IllegalStateException instead of running twice.
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the views after
    // unbinding.
    target.titleBar = null;
    target.linearlayoutPass = null;
    target.linearlayoutMsg = null;
    target.linearlayoutSound = null;
    target.buttonLogout = null;
    target.switchPush = null;
    target.switchSound = null;
  }
}
