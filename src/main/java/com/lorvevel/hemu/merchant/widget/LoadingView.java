/*
 * Loading overlay that inflates its own layout, pads its content below the status bar and title
 * bar area, and lets callers switch between three background arrangements and hook up a reload
 * button. The constructor binds the child views before anything touches them, so setStyle and
 * setRefreshListener work only after construction.
 */
package com.lorvevel.hemu.merchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.utils.StatusBarUtil;

public class LoadingView extends RelativeLayout {
    public static final int STYLE_FLOAT = 0;
    public static final int STYLE_NO_TITLE = 1;
    public static final int STYLE_TITLE = 2;
    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = inflate(context, R.layout.view_loading, this);

        // Binding must come before the padding call below, since parentLayout is null until bound.
        ButterKnife.bind(this, view);
        // getDimension returns pixels as a float and the sum is truncated to int, e.g. a 24 px
        // status bar plus a 48.5 px title bar gives 72.
        int height = (int) (StatusBarUtil.getStatusBarHeight(context) + getResources().getDimension(R.dimen.title_bar_height));
        parentLayout.setPadding(0, height, 0, 0);
    }
    @BindView(R.id.relative_parent)
    RelativeLayout parentLayout;
    @BindView(R.id.frame_float)
    FrameLayout floatLayout;
    @BindView(R.id.frame_content)
    FrameLayout contentLayout;
    @BindView(R.id.linear_load_failed)
    LinearLayout failedLayout;
    @BindView(R.id.btn_reload)
    TextView button;
    @BindView(R.id.imageview_loading_bg)
    ImageView imageViewLoadingBg;
    @BindView(R.id.btn_desc)
    TextView btnDesc;
    Context context;
    /**
     * Every known style hides the failure panel and shows the float panel; they differ only in
     * which layer carries the background: the float panel gets the dialog drawable for
     * STYLE_FLOAT, the parent turns white for STYLE_NO_TITLE and the content frame turns white for
     * STYLE_TITLE. Any other value leaves the view unchanged, and the top padding from the
     * constructor stays in every case.
     */
    public void setStyle(int style) {
        switch (style) {
            case STYLE_FLOAT:
                parentLayout.setBackgroundResource(R.color.transparent);
                floatLayout.setBackgroundResource(R.drawable.bg_dialog);
                contentLayout.setBackgroundResource(R.color.transparent);
                failedLayout.setVisibility(GONE);
                floatLayout.setVisibility(VISIBLE);
                break;

            case STYLE_NO_TITLE:
                parentLayout.setBackgroundResource(R.color.white);
                floatLayout.setBackgroundResource(R.color.transparent);
                contentLayout.setBackgroundResource(R.color.transparent);
                failedLayout.setVisibility(GONE);
                floatLayout.setVisibility(VISIBLE);
                break;

            case STYLE_TITLE:
                parentLayout.setBackgroundResource(R.color.transparent);
                floatLayout.setBackgroundResource(R.color.transparent);
                contentLayout.setBackgroundResource(R.color.white);
                failedLayout.setVisibility(GONE);
                floatLayout.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }
    /**
     * The listener goes on the reload button, and passing null removes any earlier one.
     */
    public void setRefreshListener(OnClickListener listener) {
        button.setOnClickListener(listener);
    }
}
