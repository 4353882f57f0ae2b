/*
 * Binds each ListBean to an item_consume_list row, showing its title, its created_at time, and its
 * amount with the symbol string put in front.
 */
package com.lorvevel.hemu.merchant.main.my.consume;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvevel.hemu.merchant.R;

import java.util.List;

public class ConsumeAdapter extends BaseQuickAdapter<ConsumeData.ListBean, BaseViewHolder> {
    public ConsumeAdapter( @Nullable List<ConsumeData.ListBean> data) {
        super(R.layout.item_consume_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumeData.ListBean item) {
        helper.setText(R.id.consume_title,item.title);
        helper.setText(R.id.consume_time,item.created_at);
        // Plain string concatenation, so for example symbol "-" and amount "12.00" show as
        // "-12.00", and a null part shows as the text null.
        helper.setText(R.id.consume_money,item.symbol+item.amount);

    }
}
