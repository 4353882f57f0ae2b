/*
 * Binds each order record to one row of the order list layout. Text views are filled from the
 * record, the map icon is registered as a child click for the hosting fragment, and the status
 * label gets a background chosen by the record's status code.
 */
package com.lorvevel.hemu.merchant.main.home;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvevel.hemu.merchant.R;

import java.util.List;

/**
 * 功能描述： 工作台 订单列表适配器
 */


public class HomeAdapter extends BaseQuickAdapter<HomeData.OrdersBean, BaseViewHolder> {

    public HomeAdapter(@Nullable List<HomeData.OrdersBean> data) {
        super(R.layout.item_home_order_list, data);
    }

    /**
     * 根据订单状态码设置状态标签的背景
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeData.OrdersBean item) {
        helper.setText(R.id.item_order_name, item.project_name);
        // With cat_name "A" and order_type_txt "B" this shows "[A，B]"; a null part is written as
        // null by string concatenation.
        helper.setText(R.id.item_order_cat_name, "[" + item.cat_name + "，" + item.order_type_txt + "]");
        helper.setText(R.id.item_order_state, item.state_txt);
        // District and address are joined with no separator: customer "C", district "D" and
        // address "E" give "C，DE".
        helper.setText(R.id.item_order_address, item.customer_name + "，" + item.district + item.address);
        helper.setText(R.id.item_order_no, item.order_no);
        helper.setText(R.id.item_order_time, item.created_at);
        // Registering the icon sends its clicks to the fragment's OnItemChildClickListener instead
        // of the row click.
        helper.addOnClickListener(R.id.map_icon);
        TextView itemOrderState = helper.getView(R.id.item_order_state);
        // Codes are compared as strings, so "5" matches but "05" does not. A null state throws
        // NullPointerException, and a code not listed leaves the label's current background
        // unchanged.
        switch (item.state) {
            case "0":
                itemOrderState.setBackgroundResource(R.drawable.order_state_daizhipai);
                break;
            case "5":
                itemOrderState.setBackgroundResource(R.drawable.order_state_acccepted);
                break;
            // Several codes share a drawable: 10, 15 and 20 use one, 0 and 30 use another, and 5
            // and 60 a third.
            case "10":
                itemOrderState.setBackgroundResource(R.drawable.order_state_daiyuyue);
                break;
            case "15":
                itemOrderState.setBackgroundResource(R.drawable.order_state_daiyuyue);
                break;
            case "20":
                itemOrderState.setBackgroundResource(R.drawable.order_state_daiyuyue);
                break;
            case "30":
                itemOrderState.setBackgroundResource(R.drawable.order_state_daizhipai);
                break;
            case "40":
                itemOrderState.setBackgroundResource(R.drawable.order_state_fuwuzhong);
                break;
            case "60":
                itemOrderState.setBackgroundResource(R.drawable.order_state_acccepted);
                break;
            case "99":
                itemOrderState.setBackgroundResource(R.drawable.order_state_cancel);
                break;
        }


    }
}
