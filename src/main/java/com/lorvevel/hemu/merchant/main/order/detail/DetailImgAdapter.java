/*
 * Adapter that binds order-detail image entries to list items. Each row inflates item_image_upload
 * and loads the entry's relation_path into the iv_img view through GlideUtil.
 */
package com.lorvevel.hemu.merchant.main.order.detail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.utils.GlideUtil;

import java.util.List;

public class DetailImgAdapter extends BaseQuickAdapter<OrderDetailData.ImagesBean, BaseViewHolder> {

    /**
     * Held for the image loader.
     */
    private Context context;

    public DetailImgAdapter(Context context, @Nullable List<OrderDetailData.ImagesBean> data) {
        super(R.layout.item_image_upload, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailData.ImagesBean item) {
        ImageView iv = helper.getView(R.id.iv_img);

        // Runs once per bound row.
        GlideUtil.getInstance().loadImage(context, iv, item.relation_path, false);
    }
}
