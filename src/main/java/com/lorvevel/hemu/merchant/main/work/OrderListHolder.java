/*
 * Holder for one order row. setContent(position, item) writes the category, number, time, name,
 * customer address and state text, picks a state badge background, and wires two clicks. A row
 * click goes to the shared listener, cast to OnOrderItemClickListener, with the bound position and
 * item. The map icon opens the order location in an installed map app or a browser page.
 * OrderListHolder_ViewBinding assigns the view fields.
 */
package com.lorvevel.hemu.merchant.main.work;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;
import com.lorvevel.hemu.merchant.main.home.HomeData;
import com.lorvevel.hemu.merchant.utils.ToastUtil;
import com.lorvevel.hemu.merchant.viewholder.BaseRecyclerViewHolder;

import java.net.URLEncoder;

public class OrderListHolder extends BaseRecyclerViewHolder<OrderListData> {

    @BindView(R.id.item_order_cat_name)
    TextView itemOrderCatName;
    @BindView(R.id.item_order_address)
    TextView itemOrderAddress;
    @BindView(R.id.item_order_no)
    TextView itemOrderNo;
    @BindView(R.id.item_order_time_icon)
    ImageView itemOrderTimeIcon;
    @BindView(R.id.item_order_time)
    TextView itemOrderTime;
    @BindView(R.id.item_order_state)
    TextView itemOrderState;
    @BindView(R.id.map_icon)
    ImageView iconMap;
    @BindView(R.id.item_order_name)
    TextView itemOrderName;

    /**
     * The root item view is kept so the whole row can take the click listener.
     */
    private View view;

    public OrderListHolder(Context context, View itemView,ViewHolderListener viewHolderListener) {
        super(context, itemView,viewHolderListener);
        this.view = itemView;
    }

    /**
     * Base-class entry point with an OrderListData argument. It does nothing here; binding goes
     * through the two-argument overload below.
     */
    @Override
    public void setContent(OrderListData data) {

    }


    /**
     * 订单列表
     * @param item
     */
    public void setContent(final int position,final HomeData.OrdersBean item) {
        // Example: cat_name "Clean" and order_type_txt "Home" give "[Clean，Home]". String
        // concatenation prints a null field as "null".
        itemOrderCatName.setText("[" + item.cat_name+"，" + item.order_type_txt + "]");
        itemOrderNo.setText(item.order_no);
        itemOrderTime.setText(item.created_at);
        itemOrderName.setText(item.project_name);
        // District and address are joined with no separator; only the customer name is followed by
        // the full-width comma.
        itemOrderAddress.setText(item.customer_name+"，"+item.district + item.address);
        itemOrderState.setText(item.state_txt);
        // State codes map to badges as follows: "0" and "30" to daizhipai, "5" and "60" to
        // acccepted, "10", "15" and "20" to daiyuyue, "40" to fuwuzhong, and "99" to cancel. Any
        // other code leaves the background as it was before.
        switch (item.state) {
            case "0":
                itemOrderState.setBackgroundResource(R.drawable.order_state_daizhipai);
                break;
            case "5":
                itemOrderState.setBackgroundResource(R.drawable.order_state_acccepted);
                break;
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
        // Position and item are captured at bind time. The listener must implement
        // OnOrderItemClickListener, or the cast throws ClassCastException on click.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnOrderItemClickListener)viewHolderListener).itemClick(position,item);
            }
        });
        iconMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMap(item);
            }
        });

    }

    /**
     * Tries three targets in order: the com.autonavi.minimap app if it has a launch intent, then
     * the com.baidu.BaiduMap app, then the Baidu web marker page in a browser. Only the address is
     * URL-encoded as UTF-8; latitude and longitude are appended as they are. The Baidu links
     * declare gcj02 coordinates.
     */
    private void showMap(HomeData.OrdersBean orderDetailData) {
        try {
            // 高德
            if (context.getPackageManager().getLaunchIntentForPackage("com.autonavi.minimap") != null) {
                Intent aintent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("androidamap://viewMap?sourceApplication=示例应用&poiname=" + URLEncoder.encode(orderDetailData.full_address, "UTF-8") + "&lat=" + orderDetailData.order_lat + "&lon=" + orderDetailData.order_lng + "&dev=0"));
                aintent.addCategory(Intent.CATEGORY_DEFAULT);
                context.startActivity(aintent);
                // 百度
            } else if (context.getPackageManager().getLaunchIntentForPackage("com.baidu.BaiduMap") != null) {
                Intent bintent = new Intent();
                bintent.setData(Uri.parse("baidumap://map/marker?location=" + orderDetailData.order_lat + "," + orderDetailData.order_lng + "&title=目的地&content=" + URLEncoder.encode(orderDetailData.full_address, "UTF-8") + "&traffic=on&coord_type=gcj02&src=示例应用"));
                context.startActivity(bintent);
            } else {
                Uri webpage = Uri.parse("http://api.map.baidu.com/marker?location=" + orderDetailData.order_lat + "," + orderDetailData.order_lng + "&title=目的地&content=" + URLEncoder.encode(orderDetailData.full_address, "UTF-8") + "&coord_type=gcj02&src=示例应用&output=html");
                Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                context.startActivity(webIntent);
            }
        } catch (Exception e) {
            // Any exception thrown while encoding or starting the activity ends up here and shows
            // a toast.
            ToastUtil.showToast(context,"您的手机未安装地图软件，请下载安装");
            e.printStackTrace();
        }
    }

    /**
     * Callback the owning screen supplies so that a row click reports its position and order bean.
     */
    public interface OnOrderItemClickListener extends ViewHolderListener{
        void itemClick(int position, HomeData.OrdersBean item);
    }
}
