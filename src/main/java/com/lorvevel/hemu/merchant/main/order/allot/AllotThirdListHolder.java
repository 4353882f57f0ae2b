/*
 * Fills one third-party row with the party's name and a visible delete icon. A tap on the icon
 * reports the row's position to the ViewHolderListener, which must implement the nested
 * OnItemClickListener.
 */
package com.lorvevel.hemu.merchant.main.order.allot;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.iinterface.ViewHolderListener;
import com.lorvevel.hemu.merchant.viewholder.BaseRecyclerViewHolder;

public class AllotThirdListHolder extends BaseRecyclerViewHolder<ThirdListData.ThirdBean> {

  @BindView(R.id.third_name)
  TextView itemName;

  @BindView(R.id.third_delete)
  ImageView deleteIcon;

  private View view;

  public AllotThirdListHolder(Context context, View itemView, ViewHolderListener viewHolderListener) {
    super(context, itemView, viewHolderListener);
    view = itemView;
  }

  /**
   * Left empty: the adapter calls the two-argument form instead, since the delete action needs the
   * position.
   */
  @Override
  public void setContent(final ThirdListData.ThirdBean listBean) {

  }

  public void setContent(final int position, final ThirdListData.ThirdBean listBean) {
    itemName.setText(listBean.name);
    deleteIcon.setVisibility(View.VISIBLE);
    // The position is captured when the row is bound, so it stays correct only as long as the list
    // is redrawn after each change.
    deleteIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ((OnItemClickListener) viewHolderListener).deleteItem(position);
      }
    });
  }

  interface OnItemClickListener extends ViewHolderListener {
    void deleteItem(int position);
  }
}
