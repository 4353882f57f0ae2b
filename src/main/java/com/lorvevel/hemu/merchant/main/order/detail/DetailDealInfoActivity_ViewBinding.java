/*
 * Assigns the title bar and the text field with id refuse_info_et to DetailDealInfoActivity and
 * clears both on unbind. CancelOrderActivity's binding looks up the same id, so each screen's
 * layout must define it.
 */
package com.lorvevel.hemu.merchant.main.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

/**
 * Binds the title bar and the handling-notes field.
 */
public class DetailDealInfoActivity_ViewBinding implements Unbinder {
  private DetailDealInfoActivity target;

  /**
   * Searching from the decor view requires the content view to be set beforehand; otherwise the
   * required lookups throw.
   */
  @UiThread
  public DetailDealInfoActivity_ViewBinding(DetailDealInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailDealInfoActivity_ViewBinding(DetailDealInfoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.refuseInfoEt = Utils.findRequiredViewAsType(source, R.id.refuse_info_et, "field 'refuseInfoEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailDealInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above rejects a second call.
    this.target = null;

    target.titleBar = null;
    target.refuseInfoEt = null;
  }
}
