/*
 * Binds and releases PlatformHolder's two TextViews. The constructor finds each view by id and
 * checks its type, failing if one is absent; unbind nulls both fields.
 */
package com.lorvevel.hemu.merchant.main.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;

public class PlatformHolder_ViewBinding implements Unbinder {
    private PlatformHolder target;

    @UiThread
    public PlatformHolder_ViewBinding(PlatformHolder target, View source) {
        this.target = target;

        target.itemProductCatsName = Utils.findRequiredViewAsType(source, R.id.item_product_cats_name, "field 'itemProductCatsName'", TextView.class);
        target.itemOrderCount = Utils.findRequiredViewAsType(source, R.id.item_order_count, "field 'itemOrderCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlatformHolder target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemProductCatsName = null;
        target.itemOrderCount = null;
    }
}
