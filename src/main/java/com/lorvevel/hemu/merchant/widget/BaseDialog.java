/*
 * Hint dialog with a title, a message and confirm and cancel buttons. onCreate inflates the
 * layout, and init then finds the views, makes each button dismiss the dialog and call its
 * optional listener, and sets the window to 80% of the screen width, centered. The text setters
 * write straight into the views, so they work only once the dialog has been created, for example
 * after show().
 */
package com.lorvevel.hemu.merchant.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lorvevel.hemu.merchant.R;

public class BaseDialog extends Dialog {
    protected  View view;
    TextView dialogHintTitle, dialogHintMessage;
    Button dialogHintBtn,dialogCancelBtn;
    private String title,message;
    private Context context;
    private OnItemCheckListener onItemCheckListener;
    private OnCancelClickListener onCancelClickListener;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint);

        init();
    }

    /**
     * Protected so a subclass can extend it. The context passed to the constructor must be an
     * Activity, because its window manager is taken through a cast here.
     */
    protected void init(){
        dialogHintBtn = findViewById(R.id.dialog_hint_btn);
        dialogCancelBtn = findViewById(R.id.dialog_hint_btn_cancel);
        dialogHintMessage = findViewById(R.id.dialog_hint_message);
        dialogHintTitle = findViewById(R.id.dialog_hint_title);

        dialogHintBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the listener always sees a
                // closed dialog, even if it throws.
                BaseDialog.this.dismiss();
                if(null != onItemCheckListener){
                    onItemCheckListener.onItemCheck();
                }
            }
        });
        dialogCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseDialog.this.dismiss();
                if(null != onCancelClickListener){
                    onCancelClickListener.onCancelClick();
                }
            }
        });
        Window dialogWindow = getWindow();
        WindowManager m = ((Activity)context).getWindowManager();

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        dialogWindow.setGravity(Gravity.CENTER );

        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        // Example: a display 1080 pixels wide gives a dialog 864 pixels wide; the height keeps the
        // value the window already has.
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);
    }


    public String getMessage() {
        return message;
    }

    /**
     * The field is kept as well as shown, so getMessage returns the last text set here.
     */
    public void setMessage(String message) {
        this.message = message;
        dialogHintMessage.setText(message);
    }
    public void setBtnText(String message) {
        dialogHintBtn.setText(message);
    }

    public void setCancelBtnText(String message) {
        dialogCancelBtn.setText(message);
    }

    public void setTitle(String title) {
        this.title = title;
        dialogHintTitle.setText(title);
    }

    public String getTitle() {
        return title;
    }

    /**
     * A null argument is ignored and leaves any earlier listener in place, so this method cannot
     * clear a listener.
     */
    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener){
        if(null != onItemCheckListener){
            this.onItemCheckListener = onItemCheckListener;
        }
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener){
        if(null != onCancelClickListener){
            this.onCancelClickListener = onCancelClickListener;
        }
    }


    public interface OnItemCheckListener{
        void onItemCheck();
    }

    public interface OnCancelClickListener{
        void onCancelClick();
    }
}
