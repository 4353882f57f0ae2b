/*
 * Binds HandleOrderActivity's annotated fields to views found by id under a root view. It routes
 * clicks on three rows (the accept choice, the support row and the refusal reason row) to
 * onViewClicked. The clicked view is passed along so that method's switch can tell the rows apart.
 * The one-argument constructor uses the window's decor view as root, so the content view must
 * already be set. unbind clears all fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.lorvevel.hemu.merchant.main.order.handle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

public class HandleOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared for any later call.
     */
    private HandleOrderActivity target;

    /**
     * The three clickable rows are kept so unbind can take their listeners off again.
     */
    private View isHandleLayoutView;
    private View supportLayoutView;
    private View handleRefuseLayoutView;

    @UiThread
    public HandleOrderActivity_ViewBinding(HandleOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HandleOrderActivity_ViewBinding(final HandleOrderActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the id is absent from the layout or
        // the view is of another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
        target.isHandle = Utils.findRequiredViewAsType(source, R.id.is_handle, "field 'isHandle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.is_handle_layout, "field 'isHandleLayout' and method 'onViewClicked'");
        target.isHandleLayout = Utils.castView(view, R.id.is_handle_layout, "field 'isHandleLayout'", RelativeLayout.class);
        isHandleLayoutView = view;
        // Debouncing drops a click that comes right after another, so a double tap does not open
        // two dialogs or start an activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.support = Utils.findRequiredViewAsType(source, R.id.support, "field 'support'", TextView.class);
        view = Utils.findRequiredView(source, R.id.support_layout, "field 'supportLayout' and method 'onViewClicked'");
        target.supportLayout = Utils.castView(view, R.id.support_layout, "field 'supportLayout'", RelativeLayout.class);
        supportLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.handleRefuseContent = Utils.findRequiredViewAsType(source, R.id.handle_refuse_content, "field 'handleRefuseContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.handle_refuse_layout, "field 'handleRefuseLayout' and method 'onViewClicked'");
        target.handleRefuseLayout = Utils.castView(view, R.id.handle_refuse_layout, "field 'handleRefuseLayout'", RelativeLayout.class);
        handleRefuseLayoutView = view;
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
        HandleOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.isHandle = null;
        target.isHandleLayout = null;
        target.support = null;
        target.supportLayout = null;
        target.handleRefuseContent = null;
        target.handleRefuseLayout = null;

        // Clearing the listeners removes their captured references to the activity.
        isHandleLayoutView.setOnClickListener(null);
        isHandleLayoutView = null;
        supportLayoutView.setOnClickListener(null);
        supportLayoutView = null;
        handleRefuseLayoutView.setOnClickListener(null);
        handleRefuseLayoutView = null;

    }
}
