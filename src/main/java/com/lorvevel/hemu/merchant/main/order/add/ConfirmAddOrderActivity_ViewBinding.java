/*
 * Connects ConfirmAddOrderActivity's annotated fields and click handler to the views in its
 * layout, and undoes this on unbind. The constructor looks up each id in the source view and casts
 * it to the field's type, failing if a required view is missing. The submit button and the map
 * icon both get debounced listeners that call onViewClicked. unbind clears every field and
 * listener and can succeed only once.
 */
package com.lorvevel.hemu.merchant.main.order.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

public class ConfirmAddOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    private ConfirmAddOrderActivity target;

    /**
     * Kept only so unbind can detach their listeners. iconMapView has no matching field on the
     * activity.
     */
    private View addOrderSubmitView;
    private View iconMapView;

    @UiThread
    public ConfirmAddOrderActivity_ViewBinding(ConfirmAddOrderActivity target) {
        // Uses the activity's decor view as the lookup root, so any view in the window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmAddOrderActivity_ViewBinding(ConfirmAddOrderActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
        target.addOrderClientName = Utils.findRequiredViewAsType(source, R.id.add_order_client_name, "field 'addOrderClientName'", TextView.class);
        target.addOrderProduct = Utils.findRequiredViewAsType(source, R.id.add_order_product, "field 'addOrderProduct'", TextView.class);
        target.addOrderBuyTime = Utils.findRequiredViewAsType(source, R.id.add_order_buy_time, "field 'addOrderBuyTime'", TextView.class);
        target.addOrderState = Utils.findRequiredViewAsType(source, R.id.add_order_state, "field 'addOrderState'", TextView.class);
        target.addOrderServiceContent = Utils.findRequiredViewAsType(source, R.id.add_order_service_content, "field 'addOrderServiceContent'", TextView.class);
        target.addOrderServiceInfo = Utils.findRequiredViewAsType(source, R.id.add_order_service_info, "field 'addOrderServiceInfo'", TextView.class);
        View view;
        // Submit is first looked up as a plain View because it needs both the Button field and a
        // listener. The description string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.add_order_submit, "field 'addOrderSubmit' and method 'onViewClicked'");
        target.addOrderSubmit = Utils.castView(view, R.id.add_order_submit, "field 'addOrderSubmit'", Button.class);
        addOrderSubmitView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // released, so a rapid second tap does not reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.confirmOrderClientAddress = Utils.findRequiredViewAsType(source, R.id.confirm_order_client_address, "field 'confirmOrderClientAddress'", TextView.class);
        target.confirmOrderPrice = Utils.findRequiredViewAsType(source, R.id.confirm_order_price, "field 'confirmOrderPrice'", TextView.class);
        // The map icon has no field, so only its listener is attached.
        view = Utils.findRequiredView(source, R.id.icon_map, "method 'onViewClicked'");
        iconMapView = view;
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
        ConfirmAddOrderActivity target = this.target;
        // Guards against a repeated unbind; target is set to null before any field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.addOrderClientName = null;
        target.addOrderProduct = null;
        target.addOrderBuyTime = null;
        target.addOrderState = null;
        target.addOrderServiceContent = null;
        target.addOrderServiceInfo = null;
        target.addOrderSubmit = null;
        target.confirmOrderClientAddress = null;
        target.confirmOrderPrice = null;

        // Removing the listeners stops the views from holding anonymous classes that reference
        // this binding's target.
        addOrderSubmitView.setOnClickListener(null);
        addOrderSubmitView = null;
        iconMapView.setOnClickListener(null);
        iconMapView = null;
    }
}
