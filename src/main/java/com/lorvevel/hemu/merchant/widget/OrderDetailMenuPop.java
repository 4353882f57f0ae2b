/*
 * Popup menu for an order's detail screen: it inflates a list of rows, shows or hides some rows
 * based on the order's state, and reports the tapped row to the caller as an integer key before
 * closing itself. Callers can create it through showPopupWindowView, which builds and shows it in
 * one step, and the listener passed in receives every key.
 */
package com.lorvevel.hemu.merchant.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailData;
import com.lorvevel.hemu.merchant.utils.DensityUtil;
import com.lorvevel.hemu.merchant.utils.LogUtil;

public class OrderDetailMenuPop extends PopupWindow {


    private static final String TAG = LogUtil.makeLogTag(OrderDetailMenuPop.class);
    private View convertView;
    int width;
    Context context;
    OrderDetailMenuPopOnClick onclickListener;
    /**
     * Copied from orderDetailData.state; initView uses only whether it is positive.
     */
    int orderType;
    OrderDetailData orderDetailData;
    @BindView(R.id.linearlayout_schedule)
    LinearLayout linearlayoutSchedule;
    @BindView(R.id.linearlayout_tech)
    LinearLayout linearlayoutTech;
    @BindView(R.id.linearlayout_sifu)
    LinearLayout linearlayoutSifu;
    @BindView(R.id.linearlayout_star)
    LinearLayout linearlayoutStar;
    @BindView(R.id.linearlayout_star_cancel)
    LinearLayout linearlayoutStarCancel;
    @BindView(R.id.linearlayout_message)
    LinearLayout linearlayoutMessage;

    /**
     * Each row maps to a fixed key: schedule 4, tech 5, sifu 6, star 7, star cancel 8, message 11.
     * The listener runs before dismiss, and a null listener would throw here.
     */
    @OnClick({R.id.linearlayout_schedule, R.id.linearlayout_tech, R.id.linearlayout_sifu, R.id.linearlayout_star, R.id.linearlayout_star_cancel, R.id.linearlayout_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearlayout_schedule:
                onclickListener.returnMenuClick(4);
                break;
            case R.id.linearlayout_tech:
                onclickListener.returnMenuClick(5);
                break;
            case R.id.linearlayout_sifu:
                onclickListener.returnMenuClick(6);
                break;
            case R.id.linearlayout_star:
                onclickListener.returnMenuClick(7);
                break;
            case R.id.linearlayout_star_cancel:
                onclickListener.returnMenuClick(8);
                break;
            case R.id.linearlayout_message:
                onclickListener.returnMenuClick(11);
                break;
        }
        dismiss();
    }


    /**
     * context must be an Activity because it is cast to read the display size, and orderDetailData
     * must be non-null because its state is read at once.
     */
    public OrderDetailMenuPop(Context context, OrderDetailMenuPopOnClick onclickListener, OrderDetailData orderDetailData) {
        super(context);
        this.context = context;
        this.onclickListener = onclickListener;
        this.orderDetailData=orderDetailData;
        orderType = orderDetailData.state;
        convertView = LayoutInflater.from(context).inflate(R.layout.pop_order_detail, null);
        // Views must be bound before initView, which sets their visibility.
        ButterKnife.bind(this, convertView);
        initView();
        setContentView(convertView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的宽和高
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        width=dm.widthPixels;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        convertView.setBackgroundResource(R.color.white);
        // Focusable together with outside-touchable lets a touch outside the popup or the back key
        // close it.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // 00000000 is an octal literal equal to 0, so the drawable is fully transparent.
        ColorDrawable dw = new ColorDrawable(00000000);
        // 点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener ，设置其他控件变化等操作
        setBackgroundDrawable(dw);
        update();

    }

    /**
     * The tech row appears only for a positive state, so state 0 hides it; the sifu and message
     * rows are always forced visible, and the other rows keep the visibility the layout gives
     * them.
     */
    public void initView() {
        if (orderType > 0) {
            linearlayoutTech.setVisibility(View.VISIBLE);

        } else {
            linearlayoutTech.setVisibility(View.GONE);
        }
        linearlayoutSifu.setVisibility(View.VISIBLE);
        linearlayoutMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the popup at the top right of the window holding parent, offset by 16dp and 52dp.
     */
    public static OrderDetailMenuPop showPopupWindowView(Context context, View parent, OrderDetailMenuPopOnClick onclickListener, OrderDetailData orderDetailData) {
        // dip2px turns the dp offsets into pixels for this device, and with RIGHT gravity the x
        // offset is measured from the right edge. The popup is returned so the caller can dismiss
        // it later.
        OrderDetailMenuPop pw = new OrderDetailMenuPop(context, onclickListener, orderDetailData);
        pw.showAtLocation(parent, Gravity.RIGHT | Gravity.TOP, DensityUtil.dip2px(context, 16), DensityUtil.dip2px(context, 52));
        return pw;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Receives the row keys listed in onViewClicked.
     */
    public interface OrderDetailMenuPopOnClick {
        void returnMenuClick(int key);


    }
}
