/*
 * Base for dialogs built from a layout: subclasses supply the layout id and fill in its views,
 * while the base sets the style, window placement and dimming. onCreate applies the NiceDialog
 * style, and onCreateView inflates intLayoutId() and passes the views to convertView. onStart
 * sizes and places the window each time the dialog starts. setDimAmount and setShowBottom return
 * the dialog for chaining and must be called before show to affect the first display.
 */
package com.lorvevel.hemu.merchant.widget.dialog;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lorvevel.hemu.merchant.R;

/**
 * DialogFragment that inflates intLayoutId() and hands its views to convertView(); shown centred
 * or, with setShowBottom(true), full width at the bottom, dimming the screen by dimAmount.
 */
public abstract class BaseNiceDialog extends DialogFragment {

    private static final String KEY_LAYOUT_ID = "nice_dialog_layout_id";
    /**
     * Window dim amount, from 0 for no dimming to 1 for fully dark.
     */
    private float dimAmount = 0.5f;
    private boolean showBottom;
    @LayoutRes
    protected int layoutId;

    @LayoutRes
    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which happens after onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NiceDialog);
        if (savedInstanceState != null) {
            layoutId = savedInstanceState.getInt(KEY_LAYOUT_ID, layoutId);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_LAYOUT_ID, layoutId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layoutId = intLayoutId();
        View view = inflater.inflate(layoutId, container, false);
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs in onStart because by then the dialog and its window exist; super.onStart()
        // shows the dialog first.
        initParams();
    }

    private void initParams() {
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = dimAmount;
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            if (showBottom) {
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                lp.gravity = Gravity.CENTER;
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            // Height always wraps the content; only gravity and width depend on showBottom.
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        // Runs on every start, so a setCancelable(false) made before show is overridden.
        setCancelable(true);
    }

    public BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseNiceDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    /**
     * Adds the dialog under a fresh tag; allows state loss so a late call does not throw.
     */
    public BaseNiceDialog show(FragmentManager manager) {
        FragmentTransaction ft = manager.beginTransaction();
        // A dialog that is already added is removed first, so it is re-added rather than added
        // twice.
        if (isAdded()) {
            ft.remove(this).commit();
            ft = manager.beginTransaction();
        }
        ft.add(this, String.valueOf(System.currentTimeMillis()));
        // Lets show run after the activity has saved its state without throwing; a dialog added
        // then may be lost if the activity is restored.
        ft.commitAllowingStateLoss();
        return this;
    }
}
