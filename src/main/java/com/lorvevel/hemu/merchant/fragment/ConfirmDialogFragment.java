/*
 * Shows a confirm dialog with a title, content text, a positive button and an optional negative
 * button. Clicks go to a listener together with the caller's Bundle and an int tag for each
 * button. Callers set options on Builder, which fills one AlertParameters and hands it to the
 * constructor on create(). onCreateView and onCreateDialog then read it to set texts, visibility
 * and cancel behaviour. The parameters are kept only in a field, not in the fragment arguments, so
 * a fragment re-created through the no-argument constructor has none: it shows the layout's
 * default texts and a single button.
 */
package com.lorvevel.hemu.merchant.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.utils.LogUtil;

/**
 * @说明 带确认和取消的alertdialog
 */
public class ConfirmDialogFragment extends FragmentBasic implements View.OnClickListener {

    public static final String TYPE = "TYPE";
    public static final String TAG = LogUtil.makeLogTag(ConfirmDialogFragment.class);

    @BindView(R.id.textview_title)
    TextView textviewTitle;
    @BindView(R.id.textview_content)
    TextView textviewContent;
    @BindView(R.id.button_positive)
    Button buttonPositive;
    @BindView(R.id.view_v_line)
    View viewVLine;
    @BindView(R.id.button_negative)
    Button buttonNegative;

    /**
     * Set only by the two-argument constructor; it stays null when either other constructor is
     * used.
     */
    private AlertParameters parameters;
    private Context context;
    /**
     * Copied from parameters so the buttons and the back key can report to the caller; it stays
     * null when no listener was set.
     */
    private OnConfirmDialogClickListener onConfirmDialogClickListener;

    /**
     * Takes a Context but stores nothing, leaving both parameters and the listener null.
     */
    public ConfirmDialogFragment(Context context) {
    }

    /**
     * parameters must not be null here, because its listener is read straight away.
     */
    public ConfirmDialogFragment(Context context, AlertParameters parameters) {
        this.parameters = parameters;
        this.context = context;

        if (parameters.onConfirmDialogClickListener != null) {
            this.onConfirmDialogClickListener = parameters.onConfirmDialogClickListener;
        }
    }

    public ConfirmDialogFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_confirm_dialog, container, false);
        // Binding must come before the view fields below are touched, or they are still null.
        ButterKnife.bind(this, inflate);
        buttonPositive.setOnClickListener(this);
        buttonNegative.setOnClickListener(this);
        if (parameters != null && !TextUtils.isEmpty(parameters.textviewTitle)) {
            textviewTitle.setText(parameters.textviewTitle);
        }
        if (parameters != null && !TextUtils.isEmpty(parameters.textviewContent)) {
            textviewContent.setText(parameters.textviewContent);
        }
        if (parameters != null && !TextUtils.isEmpty(parameters.buttonPositive)) {
            buttonPositive.setText(parameters.buttonPositive);
        }
        // The negative button and its divider appear only when a negative label was given.
        // Otherwise both are GONE, leaving a single-button dialog.
        if (parameters != null && !TextUtils.isEmpty(parameters.buttonNegative)) {
            buttonNegative.setVisibility(View.VISIBLE);
            viewVLine.setVisibility(View.VISIBLE);
            buttonNegative.setText(parameters.buttonNegative);
        } else {
            viewVLine.setVisibility(View.GONE);
            buttonNegative.setVisibility(View.GONE);
        }
        return inflate;
    }

    /**
     * Works only after onCreateView has bound textviewContent.
     */
    public void setTextviewContent(String content) {
        textviewContent.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // parameters is null after a system re-creation; the listener is then null too.
            case R.id.button_positive:
                if (onConfirmDialogClickListener != null) {
                    // With is_force "1" the content changes to a downloading message before the
                    // listener runs, and it stays visible if isDismiss is false.
                    if (parameters.args != null && TextUtils.equals("1", parameters.args.getString("is_force"))) {
                        textviewContent.setText("正在下载，请稍后...");
                    }
                    // Reports tag1, which is set together with the positive label in the Builder
                    // and is 0 if that label was never set.
                    onConfirmDialogClickListener.onConfirmDialogClick(parameters.args, TAG, parameters.tag1);
                }
                // isDismiss defaults to true. When false, the dialog stays open after a positive
                // click.
                if (parameters == null || parameters.isDismiss) {
                    dismiss();
                }
                break;
            // The negative button always dismisses, whatever isDismiss says.
            case R.id.button_negative:
                if (onConfirmDialogClickListener != null) {
                    // Reports tag2, which is set together with the negative label and is 0 if that
                    // label was never set.
                    onConfirmDialogClickListener.onConfirmDialogClick(parameters.args, TAG, parameters.tag2);
                }
                dismiss();
                break;

        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // An IllegalStateException from super.show is caught and dropped, so in that case the call
        // returns without showing the dialog.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {

        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog != null) {
            if (parameters != null) {
                // Touching outside the dialog cancels it by default, because outsideCancelable
                // starts as true.
                dialog.setCanceledOnTouchOutside(parameters.outsideCancelable);
            }
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    //keyCode是按下的键码
                    //keyEvent 这应该是一个事件参数
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        // backCancelable starts as true, so back dismisses by default. Otherwise,
                        // if args holds back_exit "1", the listener gets tag 110 and the dialog
                        // stays open. If neither holds, back does nothing.
                        if (parameters != null && parameters.backCancelable) {
                            dismiss();
                        } else if (parameters != null && parameters.args != null
                                && TextUtils.equals("1", parameters.args.getString("back_exit"))) {
                            if (onConfirmDialogClickListener != null) {
                                onConfirmDialogClickListener.onConfirmDialogClick(parameters.args, TAG, 110);
                            }
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
        return dialog;
    }

    public static class Builder {
        /**
         * One AlertParameters per Builder, and every create() passes that same object, so dialogs
         * made from one Builder share their settings.
         */
        AlertParameters p = new AlertParameters();

        public Builder(Context context) {
            p.context = context;
        }

        public Builder setTextviewTitle(String title) {
            p.textviewTitle = title;
            return this;
        }

        public Builder setTextviewContent(String textviewContent) {
            p.textviewContent = textviewContent;
            return this;
        }

        /**
         * The label and the tag the listener will receive for this button are set together.
         */
        public Builder setButtonPositive(String buttonPositive, int tag1) {
            p.buttonPositive = buttonPositive;
            p.tag1 = tag1;
            return this;
        }

        public Builder setButtonNegative(String buttonNegative, int tag2) {
            p.buttonNegative = buttonNegative;
            p.tag2 = tag2;
            return this;
        }

        public Builder setArguments(Bundle arguments) {
            p.args = arguments;
            return this;
        }

        public Builder setBackCancelable(boolean cancelable) {
            p.backCancelable = cancelable;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            p.outsideCancelable = cancelable;
            return this;
        }

        public Builder setOnConfirmDialogClickListener(OnConfirmDialogClickListener onConfirmDialogClickListener) {
            p.onConfirmDialogClickListener = onConfirmDialogClickListener;
            return this;
        }

        public Builder setIsDismiss(boolean isDismiss) {
            p.isDismiss = isDismiss;
            return this;
        }

        public ConfirmDialogFragment create() {
            return new ConfirmDialogFragment(p.context, p);
        }
    }

    /**
     * Defaults: backCancelable, outsideCancelable and isDismiss start true, both tags start at 0,
     * and the strings, args and listener start null. The enclosing fragment reads these private
     * fields directly, which Java allows between nested and outer classes.
     */
    public static class AlertParameters {

        private Context context;
        private String textviewTitle;
        private String textviewContent;
        private String buttonPositive;
        private String buttonNegative;
        private Bundle args;
        private boolean backCancelable = true;
        private boolean outsideCancelable = true;
        private boolean isDismiss = true;
        private int tag1;
        private int tag2;
        private OnConfirmDialogClickListener onConfirmDialogClickListener;
    }

    public interface OnConfirmDialogClickListener {
        /**
         * dialogTag is always the fragment's TAG. tag is tag1, tag2 or 110, depending on whether
         * the positive button, the negative button or the back key fired.
         */
        void onConfirmDialogClick(Bundle args, String dialogTag, int tag);
    }

}
