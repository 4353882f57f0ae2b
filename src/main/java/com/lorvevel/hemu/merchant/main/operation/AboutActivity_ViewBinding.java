/*
 * Fills the about screen's launcher image, version text, title bar and phone text fields, and
 * unbind nulls them again. Nothing here handles clicks.
 */
package com.lorvevel.hemu.merchant.main.operation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

/**
 * Binds the about screen's icon, version, title bar and phone.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Searches the decor view, so setContentView must have run before this constructor.
   */
  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException on a missing id or a view of another class.
    target.imageViewLauncher = Utils.findRequiredViewAsType(source, R.id.imageview_launcher, "field 'imageViewLauncher'", ImageView.class);
    target.textviewVersion = Utils.findRequiredViewAsType(source, R.id.textview_version, "field 'textviewVersion'", TextView.class);
    target.gtitlebarTitle = Utils.findRequiredViewAsType(source, R.id.gtitlebar_title, "field 'gtitlebarTitle'", GTitleBar.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewLauncher = null;
    target.textviewVersion = null;
    target.gtitlebarTitle = null;
    target.phone = null;
  }
}
