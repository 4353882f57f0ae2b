/*
 * Binds and clears the name text view of a region row holder: the constructor finds the view by id
 * in the row view and fails if it is missing or is not a TextView, and unbind drops the reference.
 */
package com.lorvevel.hemu.merchant.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;

public class RegionSelectRecyclerViewHolder_ViewBinding implements Unbinder {
    private RegionSelectRecyclerViewHolder target;

    @UiThread
    public RegionSelectRecyclerViewHolder_ViewBinding(RegionSelectRecyclerViewHolder target, View source) {
        this.target = target;

        target.textviewName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'textviewName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegionSelectRecyclerViewHolder target = this.target;
        // The target is nulled on the first call, so a second unbind throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textviewName = null;
    }
}
