/*
 * Shows a list of CommonInterface items in a sheet pinned to the bottom of the screen, with a
 * title and a cancel view. setDataList copies the items into dataList, and onCreateView hands them
 * to a DialogListAdapter. The adapter's holders call back onSelect, which dismisses the dialog and
 * reports the item and its position in dataList to the OnListSelectListener the caller set. Views
 * are bound when the view is created and unbound when it is destroyed.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-sheet list of CommonInterface items; a row tap dismisses the dialog and hands the item
 * and its position in the list to OnListSelectListener.
 */
public class CommonListDialog extends DialogFragment implements DialogListHolder.ListSelectListener {
    Unbinder unbinder;
    @BindView(R.id.base_dialog_cancel)
    TextView baseDialogCancel;
    @BindView(R.id.base_dialog_title)
    TextView baseDialogTitle;
    @BindView(R.id.dialog_recycler)
    RecyclerView dialogRecycler;
    private List<CommonInterface> dataList = new ArrayList<>();
    private DialogListAdapter adapter;
    private OnListSelectListener selectListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is built, and onCreate runs before that.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomPhotoDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        dialogRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        baseDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The fragment itself is the adapter's listener, so row taps arrive in onSelect.
        adapter = new DialogListAdapter(getContext(), this);
        dialogRecycler.setAdapter(adapter);
        // Items set before the view existed are shown here, because setDataList only reaches the
        // adapter once it exists.
        adapter.setData(dataList);
        return view;
    }

    /**
     * Sets the items to list; may be called before the dialog is shown.
     */
    public void setDataList(List<? extends CommonInterface> dataList) {
        // A fresh copy, so later changes to the caller's list alter neither the rows nor the
        // positions reported; a null list leaves the dialog empty.
        this.dataList = new ArrayList<>();
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
        if (adapter != null) {
            adapter.setData(this.dataList);
        }
    }

    public void setSelectListener(OnListSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            // This runs in onStart, after super, once the dialog's window exists. The window is
            // made full width and as tall as its content, anchored to the bottom, with the screen
            // behind dimmed to 0.3.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0.3f;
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
        // ButterKnife clears the bound view fields here; onCreateView binds them again if the view
        // is recreated.
        unbinder.unbind();
    }

    @Override
    public void onSelect(CommonInterface common) {
        // The dialog is dismissed before the listener runs. indexOf returns the first equal item's
        // position, or -1 if the item is not in dataList.
        dismiss();
        if (selectListener != null) {
            selectListener.onSelect(common, dataList.indexOf(common));
        }
    }

    public interface OnListSelectListener {
        /**
         * type receives the item's position in the list, as computed in onSelect.
         */
        void onSelect(CommonInterface common, int type);
    }
}
