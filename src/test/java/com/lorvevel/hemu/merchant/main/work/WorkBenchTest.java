/*
 * Covers the workbench tab of the main screen: a list of platforms, each showing its order count,
 * and the OrderListActivity opened from a platform, which loads pages of ten. workbench logs in
 * through HomeTest, selects the second tab and waits until every platform in the store is listed.
 * The tests check one platform's count against the store's orders, opening its list and an order's
 * detail, and paging to the second page. They also check that a refresh or a load-more that fails
 * after the access token is replaced hides its spinner.
 */
package com.lorvevel.hemu.merchant.main.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.MainActivity;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.main.home.HomeTest;
import com.lorvevel.hemu.merchant.main.order.OrderListActivity;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The workbench tab: platforms with their order counts, each opening its own paged order list. */
public class WorkBenchTest extends AppTest {

    /** Logged in, MainActivity on its "工作台" tab, the platforms shown. */
    private static MainActivity workbench() {
        MainActivity main = HomeTest.main();
        ((TabHost) view(main, R.id.main_tabhost)).getTabWidget().getChildTabViewAt(1).performClick();
        // Idling the main looper runs the tab switch before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = view(main, R.id.work_bench_recycler);
        // The list is ready once the adapter holds one row per platform in the store.
        waitUntil(() -> list.getAdapter().getItemCount() == backend.store().platforms.size());
        return main;
    }

    @Test
    public void aPlatformShowsItsCountAndOpensItsOrdersAndAnOrderItsDetail() {
        List<Store.Order> waiting = new ArrayList<>();
        // The expected count is the number of orders in state S_NEW, which is what the "待指派"
        // platform should show.
        for (Store.Order o : HomeTest.orders()) {
            if (o.state == Store.S_NEW) {
                waiting.add(o);
            }
        }
        MainActivity main = workbench();
        RecyclerView list = view(main, R.id.work_bench_recycler);
        List<String> shown = HomeTest.shown(list);
        // The count is the text shown right after the platform's label, in the order in which the
        // list's texts are read.
        assertEquals(String.valueOf(waiting.size()), shown.get(shown.indexOf("待指派") + 1));
        tap(list, "待指派");
        OrderListActivity orders = next(main, OrderListActivity.class);
        RecyclerView rows = view(orders, R.id.swipe_target);
        // The list shows one page: at most ten rows, and fewer when fewer orders wait (for
        // example, 4 waiting orders give 4 rows).
        waitUntil(() -> rows.getAdapter().getItemCount() == Math.min(10, waiting.size()));
        List<String> rowTexts = HomeTest.shown(rows);
        assertTrue(rowTexts.contains(waiting.get(0).orderNo));
        // Rows carry this platform's status label and not the label of another state.
        assertTrue(!rowTexts.contains("待接单") && rowTexts.contains("待指派"));
        tap(rows, waiting.get(0).orderNo);
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        // The detail receives the order's id as a string extra.
        assertEquals(String.valueOf(waiting.get(0).id), detail.getIntent().getStringExtra("orderId"));
    }

    @Test
    public void theFullListPagesByTenOnLoadMore() throws Exception {
        // Twelve or more orders make sure a second page exists. After loading more, 12 orders give
        // 12 rows and 25 orders stop at 20.
        HomeTest.atLeastOrders(12);
        int total = HomeTest.orders().size();
        MainActivity main = workbench();
        backend.clearRequests();
        tap(view(main, R.id.work_bench_recycler), "全部工单");
        OrderListActivity orders = next(main, OrderListActivity.class);
        RecyclerView rows = view(orders, R.id.swipe_target);
        // Both first-page requests (set-up and resume) answered before paging on.
        waitUntil(() -> rows.getAdapter().getItemCount() == 10 && backend.requestCount("platform=all") == 2);
        // The short sleep and the idle let both first-page replies be handled before load-more
        // starts, so the two pages don't mix.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        ((SwipeToLoadLayout) view(orders, R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitUntil(() -> rows.getAdapter().getItemCount() == Math.min(20, total));
    }

    @Test
    public void aFailedPullToRefreshStopsTheSpinner() {
        SwipeRefreshLayout pull = view(workbench(), R.id.refresh_layout);
        // Replacing the token makes the refresh request fail, which is the case under test.
        prefs().setAccessToken("stale");
        backend.clearRequests();
        pull.setRefreshing(true); // as the pull gesture does, before calling the listener
        // The listener is read from the layout's field and called directly, because no real swipe
        // gesture is made.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        // Waits for the single refresh request, then settles so the failure reaches the layout
        // before the spinner is checked.
        waitUntil(() -> backend.requestCount("work/list") == 1);
        settle();
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void aFailedLoadMoreStopsItsSpinner() {
        HomeTest.atLeastOrders(12);
        MainActivity main = workbench();
        tap(view(main, R.id.work_bench_recycler), "全部工单");
        OrderListActivity orders = next(main, OrderListActivity.class);
        RecyclerView rows = view(orders, R.id.swipe_target);
        SwipeToLoadLayout swipe = view(orders, R.id.swipeToLoadLayout);
        waitUntil(() -> rows.getAdapter().getItemCount() == 10 && backend.requestCount("platform=all") == 2);
        settle();
        // The token is replaced only after the first page is in, so only the load-more request
        // fails.
        prefs().setAccessToken("expired");
        swipe.setLoadingMore(true);
        // The failure shows as the load-more footer no longer being visible.
        waitUntil(() -> view(orders, R.id.swipe_load_more_footer).getVisibility() != View.VISIBLE);
    }
}
