/*
 * Checks the bills screen reached from the My tab: row contents against the test backend's newest
 * bill, the detail screen, and paging in steps of Store.PAGE_SIZE. myTab, which other tests also
 * use, waits until the account value shows text so later steps see a loaded account. bills opens
 * ConsumeActivity and waits for its first rows. twoPages adds six movements so the list is longer
 * than one page, and the paging tests scroll to the end of the loaded rows to trigger the next
 * request, in one test with a stale token so that request fails.
 */
package com.lorvevel.hemu.merchant.main.my.consume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;

import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.MainActivity;
import com.lorvevel.hemu.merchant.backend.Store;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Bills, from MainActivity's "我的" tab: the paged list of balance movements and a row's detail. */
public class BillsTest extends AppTest {

    /** Logged in, MainActivity on its "我的" tab with the account loaded. */
    public static MainActivity myTab() {
        loggedIn();
        MainActivity main = launch(MainActivity.class);
        ((TabHost) view(main, R.id.main_tabhost)).getTabWidget().getChildTabViewAt(3).performClick();
        // The view can be missing until the tab's layout is built, so null is checked before its
        // texts are read.
        waitUntil(() -> main.findViewById(R.id.account_value) != null
                && !texts(main.findViewById(R.id.account_value)).isEmpty());
        return main;
    }

    private static ConsumeActivity bills() {
        MainActivity main = myTab();
        view(main, R.id.linearlayout_consume).performClick();
        ConsumeActivity c = next(main, ConsumeActivity.class);
        // Reads the activity's adapter field directly; once any row is present, the first page has
        // arrived.
        waitUntil(() -> c.adapter.getItemCount() > 0);
        return c;
    }

    private static List<Store.Bill> serverBills() {
        return backend.store().billsOf(backend.store().merchant().id);
    }

    @Test
    public void theNewestBillIsListedFirstAndItsRowOpensItsDetail() {
        ConsumeActivity c = bills();
        // The store's first bill must be the list's first row.
        Store.Bill b = serverBills().get(0);
        RecyclerView list = view(c, R.id.swipe_target);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // A row's texts, in order: title, time, then the sign symbol joined to the formatted
        // amount.
        assertEquals(Arrays.asList(b.title, b.createdAt, b.symbol + Store.money(b.amount)), texts(row));
        row.performClick();
        ConsumeDetailActivity d = next(c, ConsumeDetailActivity.class);
        assertTrue(texts(d.getWindow().getDecorView()).containsAll(Arrays.asList(Store.money(b.amount),
                Store.money(b.balance), b.requestNo, b.desc, b.bizComment, b.createdAt)));
        // The order-number block must be hidden exactly when the bill has no order number.
        assertEquals(b.orderNo.isEmpty() ? View.GONE : View.VISIBLE, d.detailOrderNoLayout.getVisibility());
    }

    private static void twoPages() {
        Store st = backend.store();
        for (int i = 0; i < 3; i++) { // balance-neutral movements, so the list has more than one page
            // Each round adds a recharge and a payment of 100 with distinct references, so three
            // rounds add six bills.
            st.movement(st.merchant(), 100, false, 1, "账户充值", "微信充值", "微信支付", null, "RCPAGE" + i);
            st.movement(st.merchant(), 100, true, 4, "费用支付", "分页", "分页", null, "PAPAGE" + i);
        }
        // Clears the log so the request counts below cover only the bills screen.
        backend.clearRequests();
    }

    @Test
    public void aFullPageAsksForTheNextAndAShortPageEndsTheList() {
        twoPages();
        ConsumeActivity c = bills();
        // The first page is exactly full, which makes the screen ask for more.
        assertEquals(Store.PAGE_SIZE, c.adapter.getItemCount());
        RecyclerView list = view(c, R.id.swipe_target);
        // Scrolling to the last loaded row triggers the request for page 2.
        list.scrollToPosition(Store.PAGE_SIZE - 1);
        int total = serverBills().size();
        waitUntil(() -> c.adapter.getItemCount() == total);
        list.scrollToPosition(total - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolling to the end of the short second page must not ask again, so there are two bills
        // requests in all and page 2 is asked for once.
        assertEquals(2, backend.requestCount("merchant/bills"));
        assertEquals(1, backend.requestCount("bills?page=2"));
        assertEquals(View.GONE, c.emptyView.getVisibility());
    }

    @Test
    public void aFailedNextPageIsAskedForAgainWhenTheEndIsReachedAgain() {
        twoPages();
        ConsumeActivity c = bills();
        RecyclerView list = view(c, R.id.swipe_target);
        // A stale token makes the page 2 request fail.
        prefs().setAccessToken("stale");
        list.scrollToPosition(Store.PAGE_SIZE - 1);
        waitUntil(() -> backend.requestCount("bills?page=2") == 1);
        settle();
        loggedIn();
        list.scrollBy(0, -5000); // up to the top and down to the end again
        list.scrollBy(0, 5000);
        waitUntil(() -> c.adapter.getItemCount() == serverBills().size());
        // The retry succeeds, so page 2 is asked for exactly twice and the list reaches the
        // store's full count.
        assertEquals(2, backend.requestCount("bills?page=2"));
    }
}
