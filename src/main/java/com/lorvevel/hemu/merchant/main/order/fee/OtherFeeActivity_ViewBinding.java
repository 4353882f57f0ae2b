/*
 * Binds OtherFeeActivity's annotated view fields to views found by id under a root view and wires
 * the fee type row's click to onViewClicked. The one-argument constructor uses the window's decor
 * view as that root, so the layout must already be set when it runs. unbind clears every bound
 * field and the click listener, and works only once; a second call throws IllegalStateException.
 */
package com.lorvevel.hemu.merchant.main.order.fee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

public class OtherFeeActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
     */
    private OtherFeeActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View feeTypeLayoutView;

    @UiThread
    public OtherFeeActivity_ViewBinding(OtherFeeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtherFeeActivity_ViewBinding(final OtherFeeActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the id is missing from the layout or
        // the view has a different type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
        target.feeTypeValue = Utils.findRequiredViewAsType(source, R.id.fee_type_value, "field 'feeTypeValue'", TextView.class);
        // The fee type row needs both a field and a click handler, so it is looked up once and the
        // same view serves both.
        view = Utils.findRequiredView(source, R.id.fee_type_layout, "field 'feeTypeLayout' and method 'onViewClicked'");
        target.feeTypeLayout = Utils.castView(view, R.id.fee_type_layout, "field 'feeTypeLayout'", RelativeLayout.class);
        feeTypeLayoutView = view;
        // DebouncingOnClickListener drops a click that follows right after one it has just passed
        // on, so a double tap does not open FeeListActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.feePriceTv = Utils.findRequiredViewAsType(source, R.id.fee_price_tv, "field 'feePriceTv'", TextView.class);
        target.feePriceValue = Utils.findRequiredViewAsType(source, R.id.fee_price_value, "field 'feePriceValue'", EditText.class);
        target.feePriceLayout = Utils.findRequiredViewAsType(source, R.id.fee_price_layout, "field 'feePriceLayout'", RelativeLayout.class);
        target.feeInfoEt = Utils.findRequiredViewAsType(source, R.id.fee_info_et, "field 'feeInfoEt'", EditText.class);
        target.feeView1 = Utils.findRequiredViewAsType(source, R.id.fee_view1, "field 'feeView1'", LinearLayout.class);
        target.feePriceValueTv = Utils.findRequiredViewAsType(source, R.id.fee_price_value_tv, "field 'feePriceValueTv'", TextView.class);
        target.feeView2 = Utils.findRequiredViewAsType(source, R.id.fee_view2, "field 'feeView2'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherFeeActivity target = this.target;
        // The check runs before anything is cleared, so a second call fails at once with a clear
        // message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.feeTypeValue = null;
        target.feeTypeLayout = null;
        target.feePriceTv = null;
        target.feePriceValue = null;
        target.feePriceLayout = null;
        target.feeInfoEt = null;
        target.feeView1 = null;
        target.feePriceValueTv = null;
        target.feeView2 = null;

        // Removing the listener also drops the listener's captured reference to the activity.
        feeTypeLayoutView.setOnClickListener(null);
        feeTypeLayoutView = null;

    }
}
