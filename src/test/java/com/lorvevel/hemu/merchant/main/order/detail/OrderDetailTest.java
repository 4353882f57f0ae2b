/*
 * Opens an order's detail the way a user does, from MainActivity's home list, and checks what it
 * shows and offers. fresh copies a seeded order of a given customer into a new order of the
 * merchant, so that each test changes only its own record. detailOf logs in, launches the home
 * screen, taps the first row and waits until the detail shows that order's number. Tests must
 * therefore create the order before calling detailOf. Tests cover the sections each state shows,
 * the title menu, cancelling, booking a time, recreation and the photo preview.
 */
package com.lorvevel.hemu.merchant.main.order.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.MainActivity;
import com.lorvevel.hemu.merchant.application.GApplication;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.main.order.RecentOrderDao;
import com.lorvevel.hemu.merchant.main.order.message.MessageListActivity;
import com.lorvevel.hemu.merchant.main.picview.ui.ImagePreviewDelActivity;
import com.lorvevel.hemu.merchant.widget.dialog.SelectTimeDialogFragment;
import com.lorvevel.hemu.merchant.widget.wheel.WheelView;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** An order's detail, opened from the home list, and what hangs on it. */
public class OrderDetailTest extends AppTest {
    /**
     * Set by each detailOf call. The menu test uses it to fetch system info before the
     * technical-support row is tapped.
     */
    static MainActivity main;

    /** A new order of this merchant like the seeded one of this customer, in the given state (tests don't share orders). */
    @SuppressWarnings("unchecked")
    public static Store.Order fresh(String customer, int state) throws Exception {
        Store st = backend.store();
        // Keeps the first seeded order whose customer matches. customer must name a seeded order,
        // since reading an instance field from a null src throws.
        Store.Order src = null;
        for (Store.Order x : st.orders) {
            if (src == null && customer.equals(x.customerName)) src = x;
        }
        // newOrder supplies the new id and order number. They are saved here because the copy
        // below overwrites every public non-final instance field, these two included.
        Store.Order o = st.newOrder(st.merchant());
        int id = o.id;
        String no = o.orderNo;
        // Copies the public fields by reflection. A final list can't be reassigned, so the
        // source's items are appended to the new order's own list. Other non-final instance fields
        // are set directly, and lists among them go into a new ArrayList so the two orders share
        // no list.
        for (Field f : Store.Order.class.getFields()) {
            Object v = f.get(src);
            if (v instanceof List && Modifier.isFinal(f.getModifiers())) {
                ((List<Object>) f.get(o)).addAll((List<?>) v);
            } else if (!Modifier.isFinal(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())) {
                f.set(o, v instanceof List ? new ArrayList<>((List<?>) v) : v);
            }
        }
        // Restores the new identity and applies the requested state. starred is cleared so that
        // the menu test starts with an unstarred order.
        o.id = id;
        o.orderNo = no;
        o.state = state;
        o.starred = false;
        return o;
    }

    /** MainActivity's home list → the newest order's row → its detail, loaded. */
    public static OrderDetailActivity detailOf(Store.Order o) {
        loggedIn();
        main = launch(MainActivity.class);
        RecyclerView list = view(main, R.id.swipe_target);
        // The list fills after a backend call, so the first row's holder may not exist yet.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Row 0 is expected to be the order just made by fresh, as the newest one.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        OrderDetailActivity d = next(main, OrderDetailActivity.class);
        // The label matches only once this order's data has been bound, so the detail is fully
        // loaded when it is returned.
        waitUntil(() -> d.detailOrderNo.getText().toString().equals("工单号：" + o.orderNo));
        return d;
    }

    @Test
    public void aCompletedOrderShowsItsWorkAndRefreshesOnPull() throws Exception {
        Store.Order o = fresh("吴女士", Store.S_DONE);
        OrderDetailActivity d = detailOf(o);
        List<String> shown = texts(d.getWindow().getDecorView());
        assertTrue(shown.contains("已完成"));
        assertTrue(shown.contains("师傅：张师傅"));
        assertTrue(shown.contains(o.operDesc));
        assertEquals(View.VISIBLE, d.detailPhotosLayout.getVisibility());
        assertEquals(4, d.commentsRating.getChildCount());
        // Changes the store directly and then calls the refresh listener by reflection in place of
        // a pull gesture. The new text appearing proves that the detail reloaded from the backend.
        o.operDesc = "复查后补充说明";
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(d.refreshLayout, "mListener").onRefresh();
        waitUntil(() -> d.workerDealInfo.getText().toString().equals("复查后补充说明"));
        d.detailDealInfoLayout.performClick();
        // The deal-info row opens DetailDealInfoActivity and passes the reloaded text as its
        // content extra.
        Intent deal = shadowOf(d).getNextStartedActivity();
        assertEquals(DetailDealInfoActivity.class.getName(), deal.getComponent().getClassName());
        assertEquals("复查后补充说明", deal.getStringExtra("content"));
    }

    @Test
    public void theStateDecidesTheSectionsAndTheBottomButton() throws Exception {
        // Only this first check goes through a real load. The loop below calls finishData directly
        // with data built by hand.
        OrderDetailActivity d = detailOf(fresh("王先生", Store.S_NEW));
        assertEquals("去支付", d.detailBottomBtn.getText().toString());
        OrderDetailData data = new OrderDetailData();
        data.id = "1";
        // Each case is {state, order_type}, and buttons and booking hold the expected bottom
        // button and booking-row visibility at the same index. For example, at index 0 a state-0
        // order with order_type 1 expects 取消工单 and no booking row, whereas the state-0 order
        // loaded above showed 去支付. States 20 and 30 show the booking row.
        int[][] cases = {{0, 1}, {20, 0}, {30, 0}, {40, 0}, {60, 0}, {99, 0}};
        String[] buttons = {"取消工单", null, null, null, "收款", null};
        boolean[] booking = {false, true, true, false, false, false};
        for (int i = 0; i < cases.length; i++) {
            data.state = cases[i][0];
            data.order_type = cases[i][1];
            d.finishData(data);
            // A hidden button counts as null. A null expectation then passes if the button is gone
            // or shows some text other than the three listed.
            String button = d.detailBottomBtn.getVisibility() == View.VISIBLE ? d.detailBottomBtn.getText().toString() : null;
            if (buttons[i] != null) assertEquals(buttons[i], button);
            else assertFalse(Arrays.asList("去支付", "取消工单", "收款").contains(button));
            assertEquals(booking[i], d.detailBookLayout.getVisibility() == View.VISIBLE);
            // Only state 60 shows the deal-info row.
            assertEquals(data.state == 60, d.detailDealInfoLayout.getVisibility() == View.VISIBLE);
        }
    }

    /**
     * Opens the title bar's popup menu again on each call and returns the row with the given id
     * from its content view.
     */
    private static View menuRow(OrderDetailActivity d, int id) {
        // Robolectric never runs a post from the popup's views, where ButterKnife re-enables clicks.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        d.titleBar.getRightView().performClick();
        // The popup is taken from the application's shadow, as the latest popup shown.
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop.getContentView().findViewById(id);
    }

    @Test
    public void theMenuStarsOnTheServerAndLocallyCallsAndOpensMessages() throws Exception {
        Store.Order o = fresh("孙女士", Store.S_WAIT_SERVE);
        OrderDetailActivity d = detailOf(o);
        RecentOrderDao dao = new RecentOrderDao(app());
        // Starring updates the order on the backend and adds one row for this order to the local
        // RecentOrderDao table. Unstarring below removes that row.
        menuRow(d, R.id.linearlayout_star).performClick();
        waitUntil(() -> o.starred);
        assertEquals(1, dao.queryForEq("orderId", String.valueOf(o.id)).size());
        assertTrue(texts(d.titleBar).contains("取消星标"));
        menuRow(d, R.id.linearlayout_star_cancel).performClick();
        waitUntil(() -> !o.starred);
        assertTrue(dao.queryForEq("orderId", String.valueOf(o.id)).isEmpty());
        menuRow(d, R.id.linearlayout_sifu).performClick();
        // The worker row starts a dial intent whose data is a tel: URI of the order's
        // workerMobile.
        assertEquals("tel:" + o.workerMobile, shadowOf(d).getNextStartedActivity().getDataString());
        // The technical-support number comes from system info fetched by the home screen. The tap
        // waits until GApplication holds that info.
        main.netWorkSysInfo();
        waitUntil(() -> GApplication.getInstance().getSysInfo() != null);
        menuRow(d, R.id.linearlayout_tech).performClick();
        assertEquals("tel:" + backend.store().technicalsMobile, shadowOf(d).getNextStartedActivity().getDataString());
        menuRow(d, R.id.linearlayout_message).performClick();
        // The message list receives the order id as a string extra.
        assertEquals(String.valueOf(o.id), next(d, MessageListActivity.class).getIntent().getStringExtra("orderId"));
    }

    @Test
    public void cancellingWithAReasonCancelsTheOrderAndTheDetailShowsIt() throws Exception {
        Store.Order o = fresh("王先生", Store.S_NEW);
        // order_type 1 turns a new order's bottom button into the cancel button, as case 0 of the
        // state test also shows.
        o.orderType = 1;
        OrderDetailActivity d = detailOf(o);
        d.detailBottomBtn.performClick();
        CancelOrderActivity cancel = next(d, CancelOrderActivity.class);
        EditText reason = view(cancel, R.id.refuse_info_et);
        reason.setText("太短的原因");
        cancel.titleBar.getRightView().performClick();
        // A reason under 20 characters is refused with a toast, and the order's state is
        // unchanged.
        assertEquals("请输入不少于20字的说明!", ShadowToast.getTextOfLatestToast());
        assertEquals(Store.S_NEW, o.state);
        reason.setText("客户来电说已经自行修好了，不再需要上门服务，请取消");
        cancel.titleBar.getRightView().performClick();
        // Submitting goes to the backend, so the test waits for the screen to finish before it
        // reads the state.
        waitUntil(cancel::isFinishing);
        assertEquals(Store.S_CANCELLED, o.state);
        // Passes the cancel screen's result back to the detail, which then reloads, shows 已取消 and
        // hides its bottom button.
        answer(d, cancel);
        waitUntil(() -> d.detailOrderState.getText().toString().equals("已取消"));
        assertEquals(View.GONE, d.detailBottomBtn.getVisibility());
    }

    @Test
    public void bookingATimeSetsItOnTheOrder() throws Exception {
        Store.Order o = fresh("赵先生", Store.S_WAIT_BOOK);
        OrderDetailActivity d = detailOf(o);
        // An order waiting to be booked already shows its worker's name.
        assertTrue(d.workerName.isShown() && d.workerName.getText().toString().equals("师傅：" + o.workerName));
        d.detailBookLayout.performClick();
        waitUntil(() -> d.getSupportFragmentManager().findFragmentByTag("SelectTimeDialogFragment") != null);
        SelectTimeDialogFragment f = (SelectTimeDialogFragment) d.getSupportFragmentManager().findFragmentByTag("SelectTimeDialogFragment");
        // The same day number a month on: every time of that day is offered, not only today's rest.
        Calendar day = Calendar.getInstance();
        int i = 0;
        // Moves ahead one day at a time until the day number matches today's again, counting the
        // steps in i. For example, from day 15 of a 30-day month, i ends at 30. i is then used as
        // the index of that day in the day wheel.
        do {
            day.add(Calendar.DAY_OF_MONTH, 1);
            i++;
        } while (day.get(Calendar.DAY_OF_MONTH) != Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        ((WheelView) ((ViewGroup) f.getDialog().findViewById(R.id.dp_month)).getChildAt(0)).setCurrentItem(i);
        // A full day's 48 time items are expected, instead of only the times left today.
        assertEquals(48, ((WheelView) ((ViewGroup) f.getDialog().findViewById(R.id.tp_time)).getChildAt(0)).getAdapter().getItemsCount());
        f.getDialog().findViewById(R.id.button_ok).performClick();
        // Confirming books the time on the backend and moves the order to S_WAIT_SERVE. The detail
        // then shows bookedAt in both the booking row and the worker section.
        waitUntil(() -> o.state == Store.S_WAIT_SERVE);
        waitUntil(() -> d.detailBookValue.getText().toString().equals(o.bookedAt));
        assertTrue(d.workerTimeValue.isShown() && d.workerTimeValue.getText().toString().equals(o.bookedAt));
        // bookedAt is year-month-day with month and day unpadded, followed by HH:mm. The prefix
        // check ties it to the chosen day and adds one to MONTH because Calendar months start at
        // 0.
        assertTrue(o.bookedAt.matches("\\d{4}-\\d{1,2}-\\d{1,2} \\d\\d:\\d\\d"));
        assertTrue(o.bookedAt.startsWith(day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH) + " "));
    }

    @Test
    public void theTimeDialogOfARecreatedScreenClosesAndOpensAgain() throws Exception {
        OrderDetailActivity d = detailOf(fresh("赵先生", Store.S_WAIT_BOOK));
        d.detailBookLayout.performClick();
        waitUntil(() -> d.getSupportFragmentManager().findFragmentByTag("SelectTimeDialogFragment") != null);
        // Recreating replaces the activity. The new instance must not bring the dialog fragment
        // back, and its booking row must still open a new dialog.
        d.recreate();
        settle();
        OrderDetailActivity again = alive(OrderDetailActivity.class).get(0);
        assertTrue(again != d && again.getSupportFragmentManager().findFragmentByTag("SelectTimeDialogFragment") == null);
        again.detailBookLayout.performClick();
        waitUntil(() -> again.getSupportFragmentManager().findFragmentByTag("SelectTimeDialogFragment") != null);
    }

    @Test
    public void aPhotoOpensFullSizeAtItsPlace() throws Exception {
        Store.Order o = fresh("吴女士", Store.S_DONE);
        OrderDetailActivity d = detailOf(o);
        // Waits for the second photo's holder. Tapping it opens the preview at that position, so a
        // two-photo order reads 2/2.
        waitUntil(() -> d.workerUploadRecycler.findViewHolderForAdapterPosition(1) != null);
        d.workerUploadRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        ImagePreviewDelActivity preview = next(d, ImagePreviewDelActivity.class);
        assertTrue(texts(preview.getWindow().getDecorView()).contains("2/2"));
        // The detail opens the preview without its delete control.
        assertFalse(view(preview, R.id.image_preview_del).isShown());
    }
}
