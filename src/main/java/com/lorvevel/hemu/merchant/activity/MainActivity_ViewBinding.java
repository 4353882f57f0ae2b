/*
 * Looks up the main screen's tab host and stores it in MainActivity.fragmenttabhost; unbind nulls
 * that field, and because it clears target first, a second unbind throws.
 */
package com.lorvevel.hemu.merchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.MyFragmentTabHost;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Fails at once if main_tabhost is missing or is not a MyFragmentTabHost.
    target.fragmenttabhost = Utils.findRequiredViewAsType(source, R.id.main_tabhost, "field 'fragmenttabhost'", MyFragmentTabHost.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmenttabhost = null;
  }
}
