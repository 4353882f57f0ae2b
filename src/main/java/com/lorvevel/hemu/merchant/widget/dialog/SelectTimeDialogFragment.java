/*
 * Bottom-anchored date-and-time picker dialog that reports the chosen year, month, day and two
 * time strings to an OnButtonClickListener when OK is pressed. showDialog adds at most one
 * instance under a fixed tag. onCreateDialog inflates the layout, binds the views and calls
 * initView, which seeds the selection with today's date and the time picker's current values, then
 * wires the pickers and both buttons. The picker listeners keep the select fields current, and the
 * date listener also tells the time picker whether the chosen month and day are today's.
 */
package com.lorvevel.hemu.merchant.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.fragment.FragmentBasic;
import com.lorvevel.hemu.merchant.widget.DatePicker;
import com.lorvevel.hemu.merchant.widget.TimePicker;

import java.util.Calendar;

public class SelectTimeDialogFragment extends FragmentBasic {
    /**
     * TAG
     */
    private static final String TAG = "SelectTimeDialogFragment";

    @BindView(R.id.button_cancel)
    Button buttonCancel;
    @BindView(R.id.button_ok)
    Button buttonOk;
    /**
     * 日期选择控件
     */
    @BindView(R.id.dp_month)
    DatePicker dpMonth;

    @BindView(R.id.tp_time)
    TimePicker tpTime;

    /**
     * Last values reported by the time picker: seeded in initView, overwritten by
     * tpOnChangeListener, and passed unchanged to the OK callback.
     */
    private String selectTime, selectTimeFm;
    /**
     * dialog
     */
    protected Dialog dialog;
    /**
     * 确认和取消事件
     */
    OnButtonClickListener onButtonClickListener;

    /**
     * 选择月日期构造函数
     *
     * @param onbuttonclicklistener
     */
    public SelectTimeDialogFragment(OnButtonClickListener onbuttonclicklistener) {
        // The listener lives only in a field, so a fragment recreated by the system gets none and
        // closes itself in onCreate.
        onButtonClickListener = onbuttonclicklistener;
    }

    public SelectTimeDialogFragment() {
    }

    /**
     * 选择月日创建
     *
     * @param bundle
     * @param onbuttonclicklistener
     * @return
     */
    public static SelectTimeDialogFragment newInstance(Bundle bundle, OnButtonClickListener onbuttonclicklistener) {
        SelectTimeDialogFragment selectdayfragment = new SelectTimeDialogFragment(onbuttonclicklistener);
        selectdayfragment.setArguments(bundle);
        return selectdayfragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (onButtonClickListener == null) {
            dismiss();
        }
    }

    /**
     * 确认和取消事件监听器
     */
    public interface OnButtonClickListener {
        void onConfirmDialogButtonClick(String selectyear, String selectmonth, String selectday, String selectTime, String selectTimeFm);
    }

    /**
     * 初始化对话框
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BottomDialog);
        View dialogView = View.inflate(mContext, R.layout.fragment_select_time_layout, null);
        // Binding has to come before initView, which reads the buttons and pickers straight away.
        ButterKnife.bind(this, dialogView);
        initView(dialogView);
        builder.setView(dialogView);
        dialog = builder.create();
        // Outside taps leave the picker open, so it closes through its buttons or through
        // cancellation.
        dialog.setCanceledOnTouchOutside(false);

        /**
         * 设置弹出框的大小和位置
         */
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(wlp);
        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Reapplies full width and content height once the dialog is showing; the attributes
            // set in onCreateDialog cover only gravity and width.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 事件监听器，选择器变化改变相关日期
     */
    DatePicker.OnChangeListener dpOnChangeListener = new DatePicker.OnChangeListener() {

        @Override
        public void onChange(int year, int month, int day) {
            selectYear = year;
            selectMonth = month;
            selectDay = day;

            // Month and day are compared with today's, but the year is not. With today as 15
            // March, choosing 15 March passes true, 16 March or 15 April passes false, and 15
            // March of another year also passes true.
            if (selectDay != toDay || selectMonth != toMonth) {
                tpTime.setChangedAdapter(false);
            } else {
                tpTime.setChangedAdapter(true);
            }
        }
    };
    /**
     * 今日月份
     */
    int toMonth, toDay;
    /**
     * 选择年份
     */
    int selectYear;
    /**
     * 选择月份
     */
    int selectMonth;

    int selectDay;
    /**
     * 初始化view
     *
     * @param dialogView
     */
    private void initView(View dialogView) {
        getArguments();
        Calendar calendar = Calendar.getInstance();
        selectYear = calendar.get(Calendar.YEAR);
        // Calendar months run 0 to 11, so adding 1 stores January as 1 and December as 12.
        selectMonth = calendar.get(Calendar.MONTH) + 1;//设置开始时间是当前月份
        selectDay = calendar.get(Calendar.DAY_OF_MONTH);//设置开始时间是当前日期

        // Kept apart from the select fields so they still hold today's month and day after the
        // pickers change the selection.
        toMonth = calendar.get(Calendar.MONTH) + 1;
        toDay = calendar.get(Calendar.DAY_OF_MONTH);


        // Seeded from the picker so that pressing OK without touching it still sends the time it
        // shows.
        selectTime = tpTime.getHourOfDay();
        selectTimeFm = tpTime.getHourOfDayFm();

        dpMonth.setOnChangeListener(dpOnChangeListener);
        tpTime.setOnChangeListener(tpOnChangeListener);

        /**
         * 确定按钮监听器
         */

        buttonOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Numbers are sent unpadded through String.valueOf, so March goes out as "3"; the
                // callback runs before dismiss.
                onButtonClickListener.onConfirmDialogButtonClick(String.valueOf(selectYear), String.valueOf(selectMonth), String.valueOf(selectDay), selectTime, selectTimeFm);
                dismiss();
            }
        });

        /**
         * 取消按钮监听器
         */
        buttonCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });

    }


    /**
     * 显示自定义dilog
     *
     * @param activity
     * @param bundle
     * @param datedialogclicklistenner
     */
    public static SelectTimeDialogFragment showDialog(AppCompatActivity activity, Bundle bundle, SelectTimeDialogFragment.OnButtonClickListener datedialogclicklistenner) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // An instance already registered under TAG is returned as is, so the bundle and listener
        // given here are used only when a new instance is created.
        SelectTimeDialogFragment dialogFragment = (SelectTimeDialogFragment) (fragmentManager.findFragmentByTag(TAG));
        if (dialogFragment == null) {
            dialogFragment = newInstance(bundle, datedialogclicklistenner);
        }
        if (!activity.isFinishing()) {
            if (dialogFragment != null && !dialogFragment.isAdded()) {
                // The isAdded check keeps repeated calls from adding the fragment twice;
                // commitAllowingStateLoss avoids the exception a plain commit throws after the
                // activity has saved its state, at the risk of the add being lost on restore.
                fragmentManager.beginTransaction().add(dialogFragment, TAG).commitAllowingStateLoss();
            }
        }
        // When the activity is finishing, the returned instance may not have been added.
        return dialogFragment;
    }

    TimePicker.OnChangeListener tpOnChangeListener = new TimePicker.OnChangeListener() {

        @Override
        public void onChange(String hour, String hourFm) {
            // Both strings are stored together so the OK callback always sends a matching pair.
            selectTime = hour;
            selectTimeFm = hourFm;
        }
    };

}
