/*
 * Connects OrderFilterActivity to its layout. It finds the six tag groups, the two date texts, the
 * reset and OK buttons and the title bar under a root view, and routes clicks on the four text
 * views to onViewClicked. Those four clicked views are also held in their own fields, so unbind
 * can detach their listeners after clearing the activity's fields; unbind may run only once.
 */
package com.lorvevel.hemu.merchant.main.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.GTitleBar;
import com.lorvevel.hemu.merchant.widget.tag.FlowTagLayout;

public class OrderFilterActivity_ViewBinding implements Unbinder {
  private OrderFilterActivity target;

  /**
   * Held only so unbind can remove the start-date view's click listener; the three fields below do
   * the same for the end-date, reset and OK views.
   */
  private View view2131689796;

  private View view2131689797;

  private View view2131689788;

  private View view2131689789;

  @UiThread
  public OrderFilterActivity_ViewBinding(OrderFilterActivity target) {
    // The decor view serves as the lookup root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFilterActivity_ViewBinding(final OrderFilterActivity target, View source) {
    this.target = target;

    target.filterServiceState = Utils.findRequiredViewAsType(source, R.id.filter_service_state, "field 'filterServiceState'", FlowTagLayout.class);
    target.filterState = Utils.findRequiredViewAsType(source, R.id.filter_state, "field 'filterState'", FlowTagLayout.class);
    target.filterServiceContent = Utils.findRequiredViewAsType(source, R.id.filter_service_content, "field 'filterServiceContent'", FlowTagLayout.class);
    target.filterServiceModes = Utils.findRequiredViewAsType(source, R.id.filter_service_modes, "field 'filterServiceModes'", FlowTagLayout.class);
    target.filterLevel = Utils.findRequiredViewAsType(source, R.id.filter_level, "field 'filterLevel'", FlowTagLayout.class);
    target.filterAllot = Utils.findRequiredViewAsType(source, R.id.filter_allot, "field 'filterAllot'", FlowTagLayout.class);
    // Each clickable view is found as a plain View, then cast to TextView with its field name in
    // the error message, stored, and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.filter_time_start, "field 'filterTimeStart' and method 'onViewClicked'");
    target.filterTimeStart = Utils.castView(view, R.id.filter_time_start, "field 'filterTimeStart'", TextView.class);
    view2131689796 = view;
    // The debouncing listener ignores further clicks until a re-enable it posts to the main thread
    // has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same handler, which tells the views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_time_end, "field 'filterTimeEnd' and method 'onViewClicked'");
    target.filterTimeEnd = Utils.castView(view, R.id.filter_time_end, "field 'filterTimeEnd'", TextView.class);
    view2131689797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_reset_btn, "field 'filterResetBtn' and method 'onViewClicked'");
    target.filterResetBtn = Utils.castView(view, R.id.filter_reset_btn, "field 'filterResetBtn'", TextView.class);
    view2131689788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_ok_btn, "field 'filterOkBtn' and method 'onViewClicked'");
    target.filterOkBtn = Utils.castView(view, R.id.filter_ok_btn, "field 'filterOkBtn'", TextView.class);
    view2131689789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar gets no listener here; the activity sets its left click in setListener.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterServiceState = null;
    target.filterState = null;
    target.filterServiceContent = null;
    target.filterServiceModes = null;
    target.filterLevel = null;
    target.filterAllot = null;
    target.filterTimeStart = null;
    target.filterTimeEnd = null;
    target.filterResetBtn = null;
    target.filterOkBtn = null;
    target.titleBar = null;

    // These views are detached through the saved fields because the activity's fields were already
    // set to null just above.
    view2131689796.setOnClickListener(null);
    view2131689796 = null;
    view2131689797.setOnClickListener(null);
    view2131689797 = null;
    view2131689788.setOnClickListener(null);
    view2131689788 = null;
    view2131689789.setOnClickListener(null);
    view2131689789 = null;
  }
}
