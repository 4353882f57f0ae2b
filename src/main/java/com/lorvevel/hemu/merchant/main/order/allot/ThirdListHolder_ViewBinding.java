/*
 * Finds the third_name TextView in the row view and assigns it to the holder's itemName, failing
 * if the view is missing. unbind clears that field once.
 */
package com.lorvevel.hemu.merchant.main.order.allot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;

public class ThirdListHolder_ViewBinding implements Unbinder {
    private ThirdListHolder target;

    @UiThread
    public ThirdListHolder_ViewBinding(ThirdListHolder target, View source) {
        this.target = target;

        target.itemName = Utils.findRequiredViewAsType(source, R.id.third_name, "field 'itemName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThirdListHolder target = this.target;
        // A second unbind throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemName = null;
    }
}
