/*
 * Title bar with a left icon button, a title and a right slot that shows either text or an icon.
 * The constructor inflates the layout, binds the child views and applies the left icon, title and
 * right text from styled attributes. The right-side setters keep one right view visible at a time,
 * and getRightView returns whichever one is on screen.
 */
package com.lorvevel.hemu.merchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevel.hemu.merchant.R;

public class GTitleBar extends LinearLayout {
    private Context context;
    @BindView(R.id.img_left)
    ImageButton imgLeft;
    @BindView(R.id.frame_left)
    FrameLayout leftFrameLayout;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.title_right_text)
    TextView rightTextView;
    @BindView(R.id.title_right_icon)
    ImageView rightIcon;
    Drawable leftIcon;
    CharSequence titleText;
    private CharSequence rightText;
    CharSequence leftText;
    public GTitleBar(Context context) {
        this(context, null);
    }

    public GTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = inflate(context, R.layout.g_title_bar, this);
        ButterKnife.bind(this, view);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GTitleBar, 0, 0);
        leftIcon = ta.getDrawable(R.styleable.GTitleBar_gtLeftIcon);
        if (leftIcon != null) {
            imgLeft.setImageDrawable(leftIcon);
            imgLeft.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the missing icon still takes its space in the layout
            // and the title does not shift.
            imgLeft.setVisibility(INVISIBLE);
        }

        titleText = ta.getText(R.styleable.GTitleBar_gtTitleText);
        if (titleText != null) {
            textTitle.setText(titleText);
            textTitle.setVisibility(VISIBLE);
        } else {
            textTitle.setVisibility(INVISIBLE);
        }


        rightText = ta.getText(R.styleable.GTitleBar_gtRightText);
        // Missing or empty right text removes the view from the layout entirely.
        if (TextUtils.isEmpty(rightText)) {
            rightTextView.setVisibility(GONE);
        } else {
            rightTextView.setVisibility(VISIBLE);
            rightTextView.setText(rightText);
        }

        ta.recycle();
    }

    /**
     * The listener is set on the frame around the left button, not on the button itself.
     */
    public void setOnLeftClickListener(OnClickListener listener) {
        leftFrameLayout.setOnClickListener(listener);
    }

    public void setHeaderTitle(String title) {
        textTitle.setText(title);
        textTitle.setVisibility(VISIBLE);
    }

    /**
     * Empty text only hides the text view and leaves the icon as it was; non-empty text hides the
     * icon and takes the slot.
     */
    public void setRightText(String rightText) {
        if (TextUtils.isEmpty(rightText)) {
            rightTextView.setVisibility(GONE);
        } else {
            rightTextView.setVisibility(VISIBLE);
            rightIcon.setVisibility(GONE);
            rightTextView.setText(rightText);
        }
    }

    /**
     * Showing the icon hides the right text, so the two never appear together through these
     * setters.
     */
    public void setRightIcon(@DrawableRes int resId) {
        rightIcon.setVisibility(VISIBLE);
        rightTextView.setVisibility(GONE);
        rightIcon.setImageResource(resId);
    }

    /**
     * One listener serves both right views, so clicks work whichever of them is visible.
     */
    public void setOnRightClickListener(OnClickListener listener) {
        rightTextView.setOnClickListener(listener);
        rightIcon.setOnClickListener(listener);
    }


    public View getRightView(){
        // isShown is false when the bar or any of its ancestors is hidden, so in that case this
        // returns the text view.
        return rightIcon.isShown() ? rightIcon : rightTextView;
    }
}
