/*
 * Binds and releases the order row holder's eight views. The constructor finds each view by id in
 * the row view and checks its type, failing with the quoted field name if a view is missing.
 * unbind clears all eight fields and may run only once.
 */
package com.lorvevel.hemu.merchant.main.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;

public class OrderListHolder_ViewBinding implements Unbinder {
    private OrderListHolder target;

    @UiThread
    public OrderListHolder_ViewBinding(OrderListHolder target, View source) {
        this.target = target;

        // Each id must exist in both layouts that OrderListHolder is inflated from,
        // item_order_list and item_home_order_list.
        target.itemOrderCatName = Utils.findRequiredViewAsType(source, R.id.item_order_cat_name, "field 'itemOrderCatName'", TextView.class);
        target.itemOrderAddress = Utils.findRequiredViewAsType(source, R.id.item_order_address, "field 'itemOrderAddress'", TextView.class);
        target.itemOrderNo = Utils.findRequiredViewAsType(source, R.id.item_order_no, "field 'itemOrderNo'", TextView.class);
        target.itemOrderTimeIcon = Utils.findRequiredViewAsType(source, R.id.item_order_time_icon, "field 'itemOrderTimeIcon'", ImageView.class);
        target.itemOrderTime = Utils.findRequiredViewAsType(source, R.id.item_order_time, "field 'itemOrderTime'", TextView.class);
        target.itemOrderState = Utils.findRequiredViewAsType(source, R.id.item_order_state, "field 'itemOrderState'", TextView.class);
        target.iconMap = Utils.findRequiredViewAsType(source, R.id.map_icon, "field 'iconMap'", ImageView.class);
        target.itemOrderName = Utils.findRequiredViewAsType(source, R.id.item_order_name, "field 'itemOrderName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second call hit the check above.
        this.target = null;

        // Once these fields are nulled, a later setContent call would throw NullPointerException.
        target.itemOrderCatName = null;
        target.itemOrderAddress = null;
        target.itemOrderNo = null;
        target.itemOrderTimeIcon = null;
        target.itemOrderTime = null;
        target.itemOrderState = null;
        target.iconMap = null;
        target.itemOrderName = null;
    }
}
