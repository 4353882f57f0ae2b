/*
 * Grid adapter for recharge amounts. Each cell's recharge_value text shows item.amount and is
 * registered as a child click target, so taps reach the activity's OnItemChildClickListener. The
 * highlighted cell is selectPosition: refreshData sets it and rebinds every cell, and convert
 * paints the matching cell white on bg_recharge_selected and all others black on bg_recharge.
 */
package com.lorvevel.hemu.merchant.main.my.recharge;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.entity.LoginUserInfo;

import java.util.List;

public class RechargeAdapter extends BaseQuickAdapter<LoginUserInfo.RechargeListBean, BaseViewHolder> {
    private Context context;

    public RechargeAdapter(@Nullable List<LoginUserInfo.RechargeListBean> data, Context context) {
        super(R.layout.item_recharge, data);
        this.context = context;
    }
    /**
     * Starts at -1, which matches no adapter position, so nothing is highlighted until the first
     * refreshData.
     */
    private int selectPosition = -1;

    @Override
    protected void convert(BaseViewHolder helper, LoginUserInfo.RechargeListBean item) {
        TextView textView = helper.getView(R.id.recharge_value);
        helper.addOnClickListener(R.id.recharge_value);
        helper.setText(R.id.recharge_value, item.amount);
        if (helper.getAdapterPosition() == selectPosition) {
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.bg_recharge_selected);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.black));
            textView.setBackgroundResource(R.drawable.bg_recharge);
        }
    }

    public void refreshData(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }
}
