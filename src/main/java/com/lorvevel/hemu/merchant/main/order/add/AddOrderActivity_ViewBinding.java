/*
 * Binds the new-order form's title bar, value texts, tappable rows, info box and submit button
 * into the activity's fields, and routes taps on nine views to one onViewClicked. Seven of those
 * views also get an activity field; the service-info row and the choose-product row are bound only
 * for clicks. The binding keeps its own reference to each of the nine tappable views, so unbind
 * can remove every listener after the activity's fields have been cleared. Unbind nulls the
 * sixteen fields first, then detaches the nine listeners, and a second call throws.
 */
package com.lorvevel.hemu.merchant.main.order.add;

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

/**
 * Binds the new-order form's views and the row clicks listed in its @OnClick.
 */
public class AddOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; a null value marks the binding as
   * spent.
   */
  private AddOrderActivity target;

  /**
   * Each of the nine view references below exists so unbind can remove a listener; all nine are
   * non-null from construction until unbind.
   */
  private View addOrderClientNameLayoutView;

  private View addOrderProductLayoutView;

  private View addOrderProductStandardLayoutView;

  private View addOrderServiceContentLayoutView;

  private View addOrderBuyTimeLayoutView;

  private View addOrderStateLayoutView;

  private View addOrderSubmitView;

  private View addOrderServiceInfoLayoutView;

  private View addOrderChooseProductLayoutView;

  @UiThread
  public AddOrderActivity_ViewBinding(AddOrderActivity target) {
    // Looks up from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrderActivity_ViewBinding(final AddOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is not
    // under source or the view is not of the stated class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.addOrderClientName = Utils.findRequiredViewAsType(source, R.id.add_order_client_name, "field 'addOrderClientName'", TextView.class);
    // The row is found untyped so the listener goes on the raw view; castView then checks it is a
    // RelativeLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.add_order_client_name_layout, "field 'addOrderClientNameLayout' and method 'onViewClicked'");
    target.addOrderClientNameLayout = Utils.castView(view, R.id.add_order_client_name_layout, "field 'addOrderClientNameLayout'", RelativeLayout.class);
    addOrderClientNameLayoutView = view;
    // The debounced listener ignores a tap that arrives before an earlier debounced tap has been
    // re-enabled on the main thread, so a fast double tap on a row runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so onViewClicked must branch on its id to tell the nine
        // sources apart.
        target.onViewClicked(p0);
      }
    });
    target.addOrderChooseProduct = Utils.findRequiredViewAsType(source, R.id.add_order_choose_product, "field 'addOrderChooseProduct'", TextView.class);
    target.addOrderProduct = Utils.findRequiredViewAsType(source, R.id.add_order_product, "field 'addOrderProduct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_order_product_layout, "field 'addOrderProductLayout' and method 'onViewClicked'");
    target.addOrderProductLayout = Utils.castView(view, R.id.add_order_product_layout, "field 'addOrderProductLayout'", RelativeLayout.class);
    addOrderProductLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addOrderProductStandard = Utils.findRequiredViewAsType(source, R.id.add_order_product_standard, "field 'addOrderProductStandard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_order_product_standard_layout, "field 'addOrderProductStandardLayout' and method 'onViewClicked'");
    target.addOrderProductStandardLayout = Utils.castView(view, R.id.add_order_product_standard_layout, "field 'addOrderProductStandardLayout'", RelativeLayout.class);
    addOrderProductStandardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addOrderServiceContent = Utils.findRequiredViewAsType(source, R.id.add_order_service_content, "field 'addOrderServiceContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_order_service_content_layout, "field 'addOrderServiceContentLayout' and method 'onViewClicked'");
    target.addOrderServiceContentLayout = Utils.castView(view, R.id.add_order_service_content_layout, "field 'addOrderServiceContentLayout'", RelativeLayout.class);
    addOrderServiceContentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The info box is an EditText with no listener of its own; taps on its surrounding row are
    // wired further down.
    target.addOrderServiceInfo = Utils.findRequiredViewAsType(source, R.id.add_order_service_info, "field 'addOrderServiceInfo'", EditText.class);
    target.addOrderBuyTime = Utils.findRequiredViewAsType(source, R.id.add_order_buy_time, "field 'addOrderBuyTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_order_buy_time_layout, "field 'addOrderBuyTimeLayout' and method 'onViewClicked'");
    target.addOrderBuyTimeLayout = Utils.castView(view, R.id.add_order_buy_time_layout, "field 'addOrderBuyTimeLayout'", RelativeLayout.class);
    addOrderBuyTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addOrderState = Utils.findRequiredViewAsType(source, R.id.add_order_state, "field 'addOrderState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_order_state_layout, "field 'addOrderStateLayout' and method 'onViewClicked'");
    target.addOrderStateLayout = Utils.castView(view, R.id.add_order_state_layout, "field 'addOrderStateLayout'", RelativeLayout.class);
    addOrderStateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button shares onViewClicked with the rows, so submitting is one branch of that
    // same method.
    view = Utils.findRequiredView(source, R.id.add_order_submit, "field 'addOrderSubmit' and method 'onViewClicked'");
    target.addOrderSubmit = Utils.castView(view, R.id.add_order_submit, "field 'addOrderSubmit'", Button.class);
    addOrderSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method: this row is looked up just for its click and is never
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.add_order_service_info_layout, "method 'onViewClicked'");
    addOrderServiceInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as the row above: the activity gets no field, so only the binding's reference can later
    // detach this listener.
    view = Utils.findRequiredView(source, R.id.add_order_choose_product_layout, "method 'onViewClicked'");
    addOrderChooseProductLayoutView = view;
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
    // Copying target to a local lets this.target be nulled first, so any later unbind throws here.
    AddOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.addOrderClientName = null;
    target.addOrderClientNameLayout = null;
    target.addOrderChooseProduct = null;
    target.addOrderProduct = null;
    target.addOrderProductLayout = null;
    target.addOrderProductStandard = null;
    target.addOrderProductStandardLayout = null;
    target.addOrderServiceContent = null;
    target.addOrderServiceContentLayout = null;
    target.addOrderServiceInfo = null;
    target.addOrderBuyTime = null;
    target.addOrderBuyTimeLayout = null;
    target.addOrderState = null;
    target.addOrderStateLayout = null;
    target.addOrderSubmit = null;

    // The binding's own references are used because the activity's row fields were nulled above
    // and the last two rows never had fields; removing the listeners also drops their hold on the
    // activity.
    addOrderClientNameLayoutView.setOnClickListener(null);
    addOrderClientNameLayoutView = null;
    addOrderProductLayoutView.setOnClickListener(null);
    addOrderProductLayoutView = null;
    addOrderProductStandardLayoutView.setOnClickListener(null);
    addOrderProductStandardLayoutView = null;
    addOrderServiceContentLayoutView.setOnClickListener(null);
    addOrderServiceContentLayoutView = null;
    addOrderBuyTimeLayoutView.setOnClickListener(null);
    addOrderBuyTimeLayoutView = null;
    addOrderStateLayoutView.setOnClickListener(null);
    addOrderStateLayoutView = null;
    addOrderSubmitView.setOnClickListener(null);
    addOrderSubmitView = null;
    addOrderServiceInfoLayoutView.setOnClickListener(null);
    addOrderServiceInfoLayoutView = null;
    addOrderChooseProductLayoutView.setOnClickListener(null);
    addOrderChooseProductLayoutView = null;
  }
}
