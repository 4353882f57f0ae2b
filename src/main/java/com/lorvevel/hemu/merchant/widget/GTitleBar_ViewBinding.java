/*
 * Looks up the title bar's child views by id and stores them in GTitleBar's package-visible
 * fields, then clears them again on unbind. Construction must come before any use of those fields,
 * and unbind may run only once.
 */
package com.lorvevel.hemu.merchant.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;

public class GTitleBar_ViewBinding implements Unbinder {
  private GTitleBar target;

  @UiThread
  public GTitleBar_ViewBinding(GTitleBar target) {
    // With one argument the title bar is both the object whose fields are filled and the view tree
    // searched for the ids.
    this(target, target);
  }

  @UiThread
  public GTitleBar_ViewBinding(GTitleBar target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageButton.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.leftFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_left, "field 'leftFrameLayout'", FrameLayout.class);
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'rightTextView'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'rightIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GTitleBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with the exception above, and nulling the
    // fields drops the held view references.
    this.target = null;

    target.imgLeft = null;
    target.textTitle = null;
    target.viewLine = null;
    target.leftFrameLayout = null;
    target.rightTextView = null;
    target.rightIcon = null;
  }
}
