/*
 * Binds the order-detail activity's view fields to views in a layout and wires seven clickable
 * views to the activity's single onViewClicked handler; unbind undoes all of it. The constructor
 * looks up each view by id through Butter Knife's Utils, casts it where needed and writes it into
 * the activity's fields. Views with a listener are also kept here so unbind can detach them later.
 * unbind works once: it clears target first, so a second call throws IllegalStateException.
 */
package com.lorvevel.hemu.merchant.main.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

/**
 * 订单详情界面
 */

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null in unbind, which is how a repeated unbind is
   * detected.
   */
  private OrderDetailActivity target;

  /**
   * Views carrying a click listener, held only so unbind can remove that listener. The
   * order-number layout has no matching activity field.
   */
  private View detailClientNameView;
  private View detailClientMobileView;
  private View detailBottomBtnView;
  private View detailBookLayoutView;
  private View detailMapView;
  private View workerTelView;
  private View detailOrderNoLayoutView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The window's decor view is the search root, so lookups cover the whole activity window. The
    // content view must already be set, or required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field and then
    // given a listener.
    View view;
    // findRequiredView fails with an exception when the id is absent from the source layout; the
    // description string names the field and method for that message.
    view = Utils.findRequiredView(source, R.id.detail_client_name, "field 'detailClientName' and method 'onViewClicked'");
    target.detailClientName = Utils.castView(view, R.id.detail_client_name, "field 'detailClientName'", TextView.class);
    detailClientNameView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread re-enables
    // clicks after the current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked, so it must tell the views apart by the
        // view passed in, such as its id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step, with no listener and no
    // reference kept here.
    target.detailClientNameValue = Utils.findRequiredViewAsType(source, R.id.detail_client_name_value, "field 'detailClientNameValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_client_mobile, "field 'detailClientMobile' and method 'onViewClicked'");
    target.detailClientMobile = Utils.castView(view, R.id.detail_client_mobile, "field 'detailClientMobile'", TextView.class);
    detailClientMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detailAddress'", TextView.class);
    target.detailAddressValue = Utils.findRequiredViewAsType(source, R.id.detail_address_value, "field 'detailAddressValue'", TextView.class);
    target.detailProduct = Utils.findRequiredViewAsType(source, R.id.detail_product, "field 'detailProduct'", TextView.class);
    target.detailProductValue = Utils.findRequiredViewAsType(source, R.id.detail_product_value, "field 'detailProductValue'", TextView.class);
    target.detailState = Utils.findRequiredViewAsType(source, R.id.detail_state, "field 'detailState'", TextView.class);
    target.detailStateValue = Utils.findRequiredViewAsType(source, R.id.detail_state_value, "field 'detailStateValue'", TextView.class);
    target.detailBuyTime = Utils.findRequiredViewAsType(source, R.id.detail_buy_time, "field 'detailBuyTime'", TextView.class);
    target.detailBuyTimeValue = Utils.findRequiredViewAsType(source, R.id.detail_buy_time_value, "field 'detailBuyTimeValue'", TextView.class);
    target.detailServiceContent = Utils.findRequiredViewAsType(source, R.id.detail_service_content, "field 'detailServiceContent'", TextView.class);
    target.detailServiceContentValue = Utils.findRequiredViewAsType(source, R.id.detail_service_content_value, "field 'detailServiceContentValue'", TextView.class);
    target.detailOrderNo = Utils.findRequiredViewAsType(source, R.id.detail_order_no, "field 'detailOrderNo'", TextView.class);
    target.detailOrderState = Utils.findRequiredViewAsType(source, R.id.detail_order_state, "field 'detailOrderState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_bottom_btn, "field 'detailBottomBtn' and method 'onViewClicked'");
    target.detailBottomBtn = Utils.castView(view, R.id.detail_bottom_btn, "field 'detailBottomBtn'", Button.class);
    detailBottomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.detailServiceInfoValue = Utils.findRequiredViewAsType(source, R.id.detail_service_info_value, "field 'detailServiceInfoValue'", TextView.class);
    // The field name and the layout id differ here (refreshLayout from detail_refresh); the id is
    // what the layout must contain.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.detail_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.detailBookValue = Utils.findRequiredViewAsType(source, R.id.detail_book_value, "field 'detailBookValue'", TextView.class);
    target.detailBookChoose = Utils.findRequiredViewAsType(source, R.id.detail_book_choose, "field 'detailBookChoose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_book_layout, "field 'detailBookLayout' and method 'onViewClicked'");
    target.detailBookLayout = Utils.castView(view, R.id.detail_book_layout, "field 'detailBookLayout'", RelativeLayout.class);
    detailBookLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailBook = Utils.findRequiredViewAsType(source, R.id.detail_book, "field 'detailBook'", TextView.class);
    target.workerName = Utils.findRequiredViewAsType(source, R.id.worker_name, "field 'workerName'", TextView.class);
    target.detailWorkerLayout = Utils.findRequiredViewAsType(source, R.id.detail_worker_layout, "field 'detailWorkerLayout'", RelativeLayout.class);
    // Another name mismatch: workerTime comes from worker_time_name, and the value view below from
    // worker_time_value.
    target.workerTime = Utils.findRequiredViewAsType(source, R.id.worker_time_name, "field 'workerTime'", TextView.class);
    target.workerTimeValue = Utils.findRequiredViewAsType(source, R.id.worker_time_value, "field 'workerTimeValue'", TextView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", TextView.class);
    target.commentsRating = Utils.findRequiredViewAsType(source, R.id.comments_rating, "field 'commentsRating'", LinearLayout.class);
    target.detailCommentsLayout = Utils.findRequiredViewAsType(source, R.id.detail_comments_layout, "field 'detailCommentsLayout'", RelativeLayout.class);
    target.detailPhotosLayout = Utils.findRequiredViewAsType(source, R.id.detail_photos_layout, "field 'detailPhotosLayout'", RelativeLayout.class);
    target.detailTimeLayout = Utils.findRequiredViewAsType(source, R.id.detail_time_layout, "field 'detailTimeLayout'", RelativeLayout.class);
    target.detailDealInfoLayout = Utils.findRequiredViewAsType(source, R.id.detail_deal_info_layout, "field 'detailDealInfoLayout'", RelativeLayout.class);
    // workerDealInfo is bound from the id add_deal_info_name.
    target.workerDealInfo = Utils.findRequiredViewAsType(source, R.id.add_deal_info_name, "field 'workerDealInfo'", TextView.class);
    target.workerUploadRecycler = Utils.findRequiredViewAsType(source, R.id.worker_upload_recycler, "field 'workerUploadRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.detail_map, "field 'detailMap' and method 'onViewClicked'");
    target.detailMap = Utils.castView(view, R.id.detail_map, "field 'detailMap'", ImageView.class);
    detailMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a cast, so the field is a plain View and the layout may use any view type for
    // this id.
    target.workerView = Utils.findRequiredView(source, R.id.worker_view, "field 'workerView'");
    view = Utils.findRequiredView(source, R.id.worker_tel, "field 'workerTel' and method 'onViewClicked'");
    target.workerTel = Utils.castView(view, R.id.worker_tel, "field 'workerTel'", ImageView.class);
    workerTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This layout only gets a listener. With no activity field it is reachable only through
    // detailOrderNoLayoutView.
    view = Utils.findRequiredView(source, R.id.detail_order_no_layout, "method 'onViewClicked'");
    detailOrderNoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a second call fails at the check above instead of
    // nulling twice.
    this.target = null;

    // Nulling the activity's fields stops it from holding on to the views after unbinding.
    target.detailClientName = null;
    target.detailClientNameValue = null;
    target.detailClientMobile = null;
    target.detailAddress = null;
    target.detailAddressValue = null;
    target.detailProduct = null;
    target.detailProductValue = null;
    target.detailState = null;
    target.detailStateValue = null;
    target.detailBuyTime = null;
    target.detailBuyTimeValue = null;
    target.detailServiceContent = null;
    target.detailServiceContentValue = null;
    target.detailOrderNo = null;
    target.detailOrderState = null;
    target.detailBottomBtn = null;
    target.titleBar = null;
    target.detailServiceInfoValue = null;
    target.refreshLayout = null;
    target.detailBookValue = null;
    target.detailBookChoose = null;
    target.detailBookLayout = null;
    target.detailBook = null;
    target.workerName = null;
    target.detailWorkerLayout = null;
    target.workerTime = null;
    target.workerTimeValue = null;
    target.comments = null;
    target.commentsRating = null;
    target.detailCommentsLayout = null;
    target.detailPhotosLayout = null;
    target.detailTimeLayout = null;
    target.detailDealInfoLayout = null;
    target.workerDealInfo = null;
    target.workerUploadRecycler = null;
    target.detailMap = null;
    target.workerView = null;
    target.workerTel = null;

    // Each listener captures the activity, so removing it drops the views' reference back to the
    // activity. These fields are non-null after construction, so the order here needs no null
    // checks.
    detailClientNameView.setOnClickListener(null);
    detailClientNameView = null;
    detailClientMobileView.setOnClickListener(null);
    detailClientMobileView = null;
    detailBottomBtnView.setOnClickListener(null);
    detailBottomBtnView = null;
    detailBookLayoutView.setOnClickListener(null);
    detailBookLayoutView = null;
    detailMapView.setOnClickListener(null);
    detailMapView = null;
    workerTelView.setOnClickListener(null);
    workerTelView = null;
    detailOrderNoLayoutView.setOnClickListener(null);
    detailOrderNoLayoutView = null;
  }
}
