/*
 * Shows a bottom-anchored list of strings in a dialog fragment and reports the tapped entry to an
 * OnListSelectListener. Callers fill the list with setData (names taken from CommonData) or
 * setDataList before the view is created, because onCreateView is the only place the list reaches
 * the adapter. Butter Knife binds the cancel button, title and RecyclerView in onCreateView and
 * unbinds them in onDestroyView. A tap comes back from the adapter's rows through onSelect, which
 * closes the dialog and forwards the name together with the shared static DATA_TYPE.
 */
package com.lorvevel.hemu.merchant.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.main.order.add.CommonData;

import java.util.ArrayList;
import java.util.List;

public class BaseListDialog extends DialogFragment implements DialogListHolder.ListSelectListener {
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, after which the three
     * view fields are null.
     */
    Unbinder unbinder;
    @BindView(R.id.base_dialog_cancel)
    TextView baseDialogCancel;
    @BindView(R.id.base_dialog_title)
    TextView baseDialogTitle;
    @BindView(R.id.dialog_recycler)
    RecyclerView dialogRecycler;
    private List<String> dataList;
    private DialogListAdapter adapter;
    /**
     * Static, so every instance shares it: setData sets it to 1 and setDataList back to 0.
     */
    public static int DATA_TYPE = 0;
    /**
     * Receives each selection; onSelect calls it without a check, so it has to be set before any
     * row is tapped.
     */
    private OnListSelectListener selectListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 设置对话框的主题样式，第二个参数指定对话框的样式资源
         * */
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomPhotoDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        dialogRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        baseDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The dialog passes itself as the listener; DialogListHolder casts its listener to
        // ListSelectListener, which this class implements, so row taps land in onSelect.
        adapter = new DialogListAdapter(getContext(), this);
        dialogRecycler.setAdapter(adapter);
        // Only a list set before this point reaches the adapter; calling setData or setDataList
        // later changes dataList but not what is shown.
        if (dataList != null) {
            adapter.setData(dataList);
        }
        return view;
    }

    public void setData(List<CommonData> beanList) {
        DATA_TYPE = 1;
        // Builds a fresh list of names only, so later edits to beanList are not seen; an empty
        // beanList gives an empty list, and a null one throws NullPointerException in the loop.
        dataList = new ArrayList<>();
        for (CommonData levelBean : beanList) {
            dataList.add(levelBean.name);
        }
    }

    /**
     * Keeps the caller's list reference rather than a copy, and sets DATA_TYPE to 0.
     */
    public void setDataList(List<String> dataList) {
        DATA_TYPE = 0;
        this.dataList = dataList;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, after the dialog window exists, so the window layout is applied
        // again each time the fragment comes back to the foreground.
        initParams();
    }

    private void initParams() {
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Dims what lies behind the dialog to 30 percent, on a scale where 0 is no dimming and
            // 1 is fully dark.
            lp.dimAmount = 0.3f;
            /**
             * 设置对话框的显示位置:
             Gravity.BOTTOM底部
             */
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(lp);
        }
        setCancelable(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; a second unbind on the same binding throws IllegalStateException.
        unbinder.unbind();
    }

    public interface OnListSelectListener {
        /**
         * type carries DATA_TYPE: 1 after setData, 0 after setDataList, from whichever instance
         * set it last.
         */
        void onSelect(String name, int type);
    }

    public void setSelectListener(OnListSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onSelect(CommonInterface common) {
        // Dismisses first, then reports the item's getName() value with the current static
        // DATA_TYPE.
        dismiss();
        selectListener.onSelect(common.getName(), DATA_TYPE);
    }
}
