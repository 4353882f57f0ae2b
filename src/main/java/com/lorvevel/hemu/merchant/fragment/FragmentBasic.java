package com.lorvevel.hemu.merchant.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Base of the app's dialog fragments; mContext is set on attach, before the dialog is created.
 */
public class FragmentBasic extends DialogFragment {

    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Fragment调用activity方法的回调
     */
    public interface OnActionListener {
        void OnActionTaken(Bundle bundle, String message);
    }
}
