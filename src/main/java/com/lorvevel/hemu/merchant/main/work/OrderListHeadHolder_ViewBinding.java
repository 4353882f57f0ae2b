/*
 * Binds and releases the header holder's three LinearLayout fields. The constructor looks up each
 * view by id in the item view and checks its type, failing if the view is absent. unbind nulls the
 * fields and may run only once.
 */
package com.lorvevel.hemu.merchant.main.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;

public class OrderListHeadHolder_ViewBinding implements Unbinder {
    private OrderListHeadHolder target;

    @UiThread
    public OrderListHeadHolder_ViewBinding(OrderListHeadHolder target, View source) {
        this.target = target;

        target.addOrder = Utils.findRequiredViewAsType(source, R.id.home_add_order_layout, "field 'addOrder'", LinearLayout.class);
        target.starOrder = Utils.findRequiredViewAsType(source, R.id.home_star_order_layout, "field 'starOrder'", LinearLayout.class);
        target.recentOrder = Utils.findRequiredViewAsType(source, R.id.home_recent_order_layout, "field 'recentOrder'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderListHeadHolder target = this.target;
        // A second unbind throws rather than silently clearing a target that is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addOrder = null;
        target.starOrder = null;
        target.recentOrder = null;
    }
}
