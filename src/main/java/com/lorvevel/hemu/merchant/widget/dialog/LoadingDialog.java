/*
 * Builds a modal progress dialog from a fixed style and layout that touches outside it cannot
 * close. setMessage shows the given text, or hides the message view when the text is null or
 * empty.
 */
package com.lorvevel.hemu.merchant.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorvevel.hemu.merchant.R;

/**
 * Small modal "loading" dialog shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.CoreLoadingDialog);
        setContentView(R.layout.core_dialog_loading);
        messageView = findViewById(R.id.loading_dialog_message);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        // Hiding the view with GONE removes its space from the layout instead of leaving an empty
        // line.
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }
    }
}
