/*
 * Exercises order search from the home screen's search icon against the test backend. search opens
 * WorkBenchSearchActivity, and searchFor types a query and fires the keyboard's search action,
 * which is how a query is submitted. The tests then wait for the result list's row count, open a
 * row, and check the toast, the empty view and the backend's request log.
 */
package com.lorvevel.hemu.merchant.main.home.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.MainActivity;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.main.home.HomeTest;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailActivity;
import com.lorvevel.hemu.merchant.widget.SearchEditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Search orders by the customer's mobile or by order number, from the home tab's search icon. */
public class WorkBenchSearchTest extends AppTest {

    private static WorkBenchSearchActivity search(MainActivity main) {
        view(main, R.id.home_title_search).performClick();
        // Idles the main looper after the click so the started activity is recorded before next
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return next(main, WorkBenchSearchActivity.class);
    }

    private static void searchFor(WorkBenchSearchActivity s, String text) {
        SearchEditText box = view(s, R.id.search_order_et);
        box.setText(text);
        // Calls onEditorAction with the IME search action directly, as the keyboard's search key
        // would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void byMobileAndByOrderNumberTheOrderIsFoundAndOpens() {
        Store.Order o = backend.store().order("1002");
        MainActivity main = HomeTest.main();
        WorkBenchSearchActivity s = search(main);
        searchFor(s, o.customerMobile);
        RecyclerView rows = view(s, R.id.swipe_target);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        tap(rows, o.orderNo);
        // The detail screen gets the order's numeric id as a string extra, not its order number.
        assertEquals(String.valueOf(o.id), next(s, OrderDetailActivity.class).getIntent().getStringExtra("orderId"));

        WorkBenchSearchActivity byNo = search(main);
        // Switches the screen to order-number search before the number is typed.
        view(byNo, R.id.work_search_order).performClick();
        searchFor(byNo, o.orderNo);
        RecyclerView found = view(byNo, R.id.swipe_target);
        waitUntil(() -> found.getAdapter().getItemCount() == 1);
        // A row joins the name, a full-width comma, the district and the address, with no space
        // between district and address.
        assertTrue(HomeTest.shown(found).contains(o.customerName + "，" + o.district + o.address));
        // The last request sent must be the order search.
        assertTrue(backend.requests().get(backend.requests().size() - 1).contains("search/orders"));
    }

    @Test
    public void anEmptyQuerySendsNothingAndAnUnknownNumberShowsTheEmptyView() {
        WorkBenchSearchActivity s = search(HomeTest.main());
        // Clearing the log makes the search-request count below start at zero.
        backend.clearRequests();
        // A query of only spaces; the next lines also empty the box and pull to refresh, and none
        // of these may reach the server.
        searchFor(s, "  ");
        ((SearchEditText) view(s, R.id.search_order_et)).setText("");
        ((SwipeToLoadLayout) view(s, R.id.swipeToLoadLayout)).setRefreshing(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.requestCount("search/orders"));
        // A number that matches no order in the store must show the empty view with an empty
        // adapter.
        searchFor(s, "19999999999");
        waitUntil(() -> view(s, R.id.linear_null).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) view(s, R.id.swipe_target)).getAdapter().getItemCount());
    }
}
