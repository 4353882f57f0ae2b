/*
 * Tests the order-list filter screen opened from the list's title bar. Orders come from
 * OrderActions.order, and allOrders opens the full list with every action permitted. Each filter
 * run taps choices on OrderFilterActivity, confirms, and hands the result back to the list with
 * back(). The first test checks that the list narrows and that the last request's query carries
 * every choice; the second checks that a new filter replaces the previous one and that 重置 clears
 * it.
 */
package com.lorvevel.hemu.merchant.main.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.DatePicker;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.widget.dialog.BaseNiceDialog;

import org.junit.Test;


/** Filtering an order list: the filter screen's choices become the list's query. */
public class OrderFilterTest extends OrderActions {

    @Test
    public void theChosenFiltersNarrowTheList() {
        // Only mine gets a worker and content id "2"; other has no worker, so the worker and
        // content filters should keep mine and drop other.
        Store.Order mine = order(Store.S_SERVING), other = order(Store.S_SERVING);
        mine.workerId = "1";
        mine.contentId = "2";
        other.workerId = null;
        OrderListActivity list = allOrders(ALL_ACTIONS);
        // Seeing other in the unfiltered list first proves that its absence later is caused by the
        // filter.
        waitUntil(() -> shows(list, other.orderNo));
        view(list, R.id.title_right_text).performClick();
        OrderFilterActivity f = next(list, OrderFilterActivity.class);
        tap(f, "服务中");
        tap(f, "师傅");
        tap(f, "维修");
        tap(f, "保内");
        view(f, R.id.filter_time_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The date dialog is found by its BaseNiceDialog type among the screen's fragments rather
        // than by a tag.
        for (Fragment d : f.getSupportFragmentManager().getFragments()) {
            if (d instanceof BaseNiceDialog) {
                ((DatePicker) d.getView().findViewById(R.id.dialog_date_picker)).updateDate(2020, 0, 1);
                d.getView().findViewById(R.id.base_dialog_ok).performClick();
            }
        }
        view(f, R.id.filter_ok_btn).performClick();
        back(list, f);
        waitUntil(() -> shows(list, mine.orderNo) && !shows(list, other.orderNo));
        // The last recorded request is the list's reload with the chosen filters.
        String query = backend.requests().get(backend.requests().size() - 1);
        // Each choice maps to its own query parameter, and all of them must be present together.
        for (String part : new String[] {"state=40", "to_user=worker", "content_id=2", "order_type=0", "created_at-min=2020-1-1"}) {
            assertTrue(query, query.contains(part));
        }
        // The filter screen's start field keeps the date text it was given.
        assertEquals("2020-1-1", ((android.widget.TextView) view(f, R.id.filter_time_start)).getText().toString());
    }

    /** 筛选 → the taps → 确定, back on the list. */
    private static void filter(OrderListActivity list, String... taps) {
        view(list, R.id.title_right_text).performClick();
        OrderFilterActivity f = next(list, OrderFilterActivity.class);
        for (String t : taps) {
            tap(f, t);
        }
        view(f, R.id.filter_ok_btn).performClick();
        back(list, f);
    }

    @Test
    public void filteringAgainAndResettingStartFromThePlatformsOwnList() {
        // The two orders differ only in orderType: 0 for in, 1 for out.
        Store.Order in = order(Store.S_SERVING), out = order(Store.S_SERVING);
        in.orderType = 0;
        out.orderType = 1;
        OrderListActivity list = allOrders(ALL_ACTIONS);
        filter(list, "保内");
        waitUntil(() -> shows(list, in.orderNo) && !shows(list, out.orderNo));
        // 保外 chosen after 保内 must show only out rather than nothing, so a new filter replaces the
        // old one instead of adding to it.
        filter(list, "保外");
        waitUntil(() -> shows(list, out.orderNo) && !shows(list, in.orderNo));
        // 重置 after 保内 clears the choice, and both orders show again.
        filter(list, "保内", "重置");
        waitUntil(() -> shows(list, in.orderNo) && shows(list, out.orderNo));
    }
}
