/*
 * Connects AddClientActivity's widget fields to views in its layout and routes clicks on the
 * region row and the submit button to onViewClicked. The one-argument constructor searches from
 * the window's decor view. unbind nulls every field, detaches both click listeners and may run
 * only once.
 */
package com.lorvevel.hemu.merchant.main.order.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

public class AddClientActivity_ViewBinding implements Unbinder {
  private AddClientActivity target;

  /**
   * These views are kept so unbind can remove the click listeners set on them.
   */
  private View addClientAddressLayoutView;

  private View addClientSubmitView;

  @UiThread
  public AddClientActivity_ViewBinding(AddClientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClientActivity_ViewBinding(final AddClientActivity target, View source) {
    this.target = target;

    View view;
    target.addClientNameEt = Utils.findRequiredViewAsType(source, R.id.add_client_name_et, "field 'addClientNameEt'", EditText.class);
    target.addClientMobileEt = Utils.findRequiredViewAsType(source, R.id.add_client_mobile_et, "field 'addClientMobileEt'", EditText.class);
    target.addClientAddress = Utils.findRequiredViewAsType(source, R.id.add_client_address, "field 'addClientAddress'", TextView.class);
    // findRequiredView throws if the id is absent, and castView then checks that the view is a
    // RelativeLayout; the description names both the field and the handler for that error message.
    view = Utils.findRequiredView(source, R.id.add_client_address_layout, "field 'addClientAddressLayout' and method 'onViewClicked'");
    target.addClientAddressLayout = Utils.castView(view, R.id.add_client_address_layout, "field 'addClientAddressLayout'", RelativeLayout.class);
    addClientAddressLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addClientDetailAddressEt = Utils.findRequiredViewAsType(source, R.id.add_client_detail_address_et, "field 'addClientDetailAddressEt'", EditText.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    view = Utils.findRequiredView(source, R.id.add_client_submit, "field 'addClientSubmit' and method 'onViewClicked'");
    target.addClientSubmit = Utils.castView(view, R.id.add_client_submit, "field 'addClientSubmit'", Button.class);
    addClientSubmitView = view;
    // The submit button is debounced the same way, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddClientActivity target = this.target;
    // Throws on a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addClientNameEt = null;
    target.addClientMobileEt = null;
    target.addClientAddress = null;
    target.addClientAddressLayout = null;
    target.addClientDetailAddressEt = null;
    target.titleBar = null;
    target.addClientSubmit = null;

    // Clearing the listeners releases the anonymous handlers that hold the activity as target.
    addClientAddressLayoutView.setOnClickListener(null);
    addClientAddressLayoutView = null;
    addClientSubmitView.setOnClickListener(null);
    addClientSubmitView = null;
  }
}
