/*
 * Fills ConsumeDetailActivity's ten view fields by id from a root view and sets them all to null
 * again in unbind. The one-argument constructor uses the window's decor view as that root, so the
 * layout must already be set. Each lookup throws if its id is missing or the view has another
 * type. The ids and fields here must match the @BindView fields in the activity.
 */
package com.lorvevel.hemu.merchant.main.my.consume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

public class ConsumeDetailActivity_ViewBinding implements Unbinder {
  private ConsumeDetailActivity target;

  @UiThread
  public ConsumeDetailActivity_ViewBinding(ConsumeDetailActivity target) {
    // The decor view covers the whole window content, so any id set by setContentView can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeDetailActivity_ViewBinding(ConsumeDetailActivity target, View source) {
    // The target is kept only so unbind can clear its fields later.
    this.target = target;

    target.detailMoney = Utils.findRequiredViewAsType(source, R.id.detail_money, "field 'detailMoney'", TextView.class);
    target.detailNo = Utils.findRequiredViewAsType(source, R.id.detail_no, "field 'detailNo'", TextView.class);
    target.detailType = Utils.findRequiredViewAsType(source, R.id.detail_type, "field 'detailType'", TextView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.detail_time, "field 'detailTime'", TextView.class);
    target.detailOrderNo = Utils.findRequiredViewAsType(source, R.id.detail_order_no, "field 'detailOrderNo'", TextView.class);
    target.detailBalance = Utils.findRequiredViewAsType(source, R.id.detail_balance, "field 'detailBalance'", TextView.class);
    target.detailRemark = Utils.findRequiredViewAsType(source, R.id.detail_remark, "field 'detailRemark'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.detailNoLayout = Utils.findRequiredViewAsType(source, R.id.detail_no_layout, "field 'detailNoLayout'", RelativeLayout.class);
    target.detailOrderNoLayout = Utils.findRequiredViewAsType(source, R.id.detail_order_no_layout, "field 'detailOrderNoLayout'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ConsumeDetailActivity target = this.target;
    // Unbinding is allowed once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    target.detailMoney = null;
    target.detailNo = null;
    target.detailType = null;
    target.detailTime = null;
    target.detailOrderNo = null;
    target.detailBalance = null;
    target.detailRemark = null;
    target.titleBar = null;
    target.detailNoLayout = null;
    target.detailOrderNoLayout = null;
  }
}
