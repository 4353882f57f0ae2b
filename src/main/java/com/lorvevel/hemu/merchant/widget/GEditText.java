/*
 * Compound input field: an EditText with an optional left icon, a clear button, a show/hide
 * password toggle, a tip text and an underline. The constructor inflates the layout, binds the
 * child views, reads styled attributes for the icon, padding, line color, tip, hint and input
 * mode, and then installs the text and toggle listeners. The tip can run a countdown: startTimer
 * ticks once a second on a Timer thread and posts each value to a Handler that updates the tip on
 * the thread that built the view, putting the first tip back at zero. Clicks on the tip and on the
 * field go to an optional OnClickHFEditText.
 */
package com.lorvevel.hemu.merchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.utils.DensityUtil;

import java.util.Timer;
import java.util.TimerTask;

public class GEditText extends LinearLayout implements View.OnClickListener{

    @BindView(R.id.edit_input)
    EditText editText;
    @BindView(R.id.btn_clear)
    ImageButton clearButton;
    @BindView(R.id.text_tip)
    TextView tipTextView;
    @BindView(R.id.view_line)
    View lineView;

    @BindView(R.id.btn_eye)
    CheckBox btnEye;

    CharSequence tipText;
    CharSequence hint;
    Drawable icon;
    /**
     * Read on every text change; false keeps the clear button hidden whatever the text.
     */
    Boolean clearEnable;
    Integer margin;
    Integer inputType;
    Integer errorColor;
    Integer lineColor;
    Boolean eyeEnable;
    Timer timer;
    private Context context;


    OnClickHFEditText onClickHFEditText;
    public GEditText(Context context) {
        this(context, null);
    }

    public GEditText(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        View view = inflate(context, R.layout.g_edit_text, this);
        ButterKnife.bind(this, view);

        tipTextView.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        editText.setOnClickListener(this);
        // With the one-argument constructor attrs is null, so every default below applies: 20dp
        // icon padding, the line color, clear enabled, eye hidden, no tip, no hint and input mode
        // 0.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GEditText, 0, 0);
        icon = ta.getDrawable(R.styleable.GEditText_geIcon);

        margin = ta.getDimensionPixelOffset(R.styleable.GEditText_geMargin, DensityUtil.dip2px(context, 20.0F));

        lineColor = ta.getColor(R.styleable.GEditText_geLineColor, getResources().getColor(R.color.line));
        clearEnable = ta.getBoolean(R.styleable.GEditText_geClearEnable, true);
        eyeEnable = ta.getBoolean(R.styleable.GEditText_geEyeEnable, false);

        tipText = ta.getText(R.styleable.GEditText_geTipText);

        hint = ta.getText(R.styleable.GEditText_geHint);

        errorColor = ta.getColor(R.styleable.GEditText_geErrorColor, getResources().getColor(R.color.red_d2));

        inputType = ta.getInteger(R.styleable.GEditText_geInputType, 0);
        // Recycled only after every value has been read, since the TypedArray must not be used
        // once it is returned.
        ta.recycle();

        if (icon != null) {
            editText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        if (margin != null) {
            editText.setCompoundDrawablePadding(margin);
        }

        if (lineColor != null) {
            lineView.setBackgroundColor(lineColor);
        }

        if (tipText != null) {
            tipTextView.setVisibility(View.VISIBLE);
            tipTextView.setText(tipText);
        } else {
            tipTextView.setVisibility(View.GONE);
        }

        if (hint != null) {
            editText.setHint(hint);
        }

        if (eyeEnable) {
            btnEye.setVisibility(VISIBLE);
        } else {
            btnEye.setVisibility(GONE);
        }

        // Modes in use: -1 keeps the layout's own input type, 1 limits masked input to 24
        // characters, 3 limits digits to 6, 4 blocks soft-keyboard input, and 5 is masked input
        // limited to 6. Any other value changes nothing. setFilters replaces any filters already
        // on the field.
        switch (inputType) {
            case -1:
                break;
            case 0:
                // 文本类型
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 1:
                // 密码类型
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
                break;
            case 2:
                // 手机类型
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case 3:
                // 数字类型
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                break;
            case 4:
                // 日期类型
                editText.setInputType(InputType.TYPE_NULL);
                break;
            case 5:
                // 6位密码类型
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            default:
                break;
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the field has text and clearEnable is true.
                // Before the first change it keeps whatever visibility the layout gives it.
                if (GEditText.this.editText.length() == 0 || !clearEnable) {
                    clearButton.setVisibility(GONE);
                } else {
                    clearButton.setVisibility(VISIBLE);
                }
                switch (inputType) {
                    case -1:
                        break;
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:

                        break;
                    case 4:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Checked means hidden: a checked box masks the text and shows the closed-eye image, and
        // unchecked shows the text in plain form. The cursor is then placed after the last
        // character and the field takes focus, so typing goes on at the end.
        btnEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    btnEye.setBackgroundResource(R.drawable.close_eye);
                }else{
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    btnEye.setBackgroundResource(R.drawable.open_eye);
                }
                editText.setSelection(editText.getText().toString().length());
                editText.requestFocus();
            }
        });
    }

    public void setTipText(String tip) {
        tipTextView.setText(tip);
    }

    /**
     * Countdown value, set by startTimer and lowered on the Timer thread after each posted tick.
     */
    int t = 0;
    /**
     * Example: startTimer(60) posts 60 at once, then 59, 58 and on once a second; when 0 arrives
     * the handler cancels the timer and puts back tipText. tipText must come from the geTipText
     * attribute, since the zero tick calls toString on it.
     */
    public void startTimer(int time) {
        t = time;
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();// 建议使用obtainMessage()方法获取Message对象的引用，这样便于Handler管理消息池
                msg.what = 0;
                msg.arg1 = t;
                handler.sendMessage(msg);
                // The decrement comes after the send, so each message carries the value before it
                // is lowered.
                t--;
            }
        };
        timer.schedule(task, 0, 1000); // -->立即执行，之后每隔1s执行一次
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticks once the view leaves the window, so the Timer thread does not keep
        // posting to the handler.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * A Handler made with no Looper argument uses the Looper of the thread that builds the view,
     * so the tip changes run there and not on the Timer thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {

                // The tip cannot be clicked during the countdown and can be clicked again when it
                // reaches zero, so a resend cannot start before then.
                if (msg.arg1 == 0) {
                    timer.cancel();
                    setTipText(tipText.toString());
                    tipTextView.setClickable(true);
                } else {
                    setTipText(String.format("%s秒后重新发送", msg.arg1));
                    tipTextView.setClickable(false);
                }
            }
        }
    };
    /**
     * The error state colors the text, hint and underline with errorColor. Clearing it sets fixed
     * text and hint colors rather than those from the layout, and puts the underline back to
     * lineColor.
     */
    public void setError(boolean error) {
        if (error) {
            editText.setTextColor(errorColor);
            editText.setHintTextColor(errorColor);
            lineView.setBackgroundColor(errorColor);
        } else {
            editText.setTextColor(getResources().getColor(R.color.text_color_4a));
            editText.setHintTextColor(getResources().getColor(R.color.text_color_bd));
            lineView.setBackgroundColor(lineColor);
        }
    }


    public String getText() {
        return editText.getText().toString();
    }
    public void setText(String text){editText.setText(text);}
    public void addTextChangedListener(TextWatcher textWatcher){
        editText.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_clear:
                // Emptying the field fires onTextChanged, which hides the clear button again.
                editText.setText("");
                break;
            case R.id.text_tip:
                if(null != onClickHFEditText){
                    onClickHFEditText.onClickTip();
                }
                break;
            case R.id.edit_input:
                if(null != onClickHFEditText){
                    onClickHFEditText.onClickEditText();
                }
            default:
                break;
        }
    }


    /**
     * Passing null removes the callback; both click cases check for null before calling it.
     */
    public void setOnClickHFEditText(OnClickHFEditText onClickHFEditText){
        this.onClickHFEditText = onClickHFEditText;
    }


    public interface OnClickHFEditText {
        void onClickEditText();
        void onClickTip();
    }

    public EditText getEditText(){
        return editText;
    }
}
