/*
 * Tests two lists of starred orders. The first is the home shortcut's RecentOrderListActivity, fed
 * from a local table that menu actions on the order detail change; after a pause and resume it
 * must drop a removed star and show its empty view. The second is StarOrderListActivity, which
 * loads the server's starred orders a page at a time, adds the rest on load-more and empties on a
 * refresh once nothing is starred.
 */
package com.lorvevel.hemu.merchant.main.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.MainActivity;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.main.home.HomeTest;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The star lists: the home shortcut's (orders starred on their detail screen, kept in the local table) and the server's. */
public class RecentOrderListTest extends AppTest {

    /**
     * Menu actions run only after the detail shows the order's number, so they act on a loaded
     * order.
     */
    private static OrderDetailActivity loaded(OrderDetailActivity detail, Store.Order o) {
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("工单号：" + o.orderNo));
        return detail;
    }

    @Test
    public void anOrderStarredOnItsDetailShowsInTheStarListUntilItsStarIsRemoved() {
        MainActivity main = HomeTest.main();
        Store.Order o = HomeTest.orders().get(0);
        RecyclerView list = view(main, R.id.swipe_target);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        tap(list, o.orderNo);
        // After menu action 7 the star list below must hold exactly this order.
        loaded(next(main, OrderDetailActivity.class), o).returnMenuClick(7);

        view(main, R.id.home_star_order_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The activity is built from the intent MainActivity started and run through setup, so the
        // list reads the table the detail just changed.
        ActivityController<RecentOrderListActivity> stars = Robolectric.buildActivity(RecentOrderListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView rows = view(stars.get(), R.id.swipe_target);
        assertEquals(1, rows.getAdapter().getItemCount());
        tap(rows, o.orderNo);
        // After menu action 8 on the detail opened from the star list, the list must become empty.
        loaded(next(stars.get(), OrderDetailActivity.class), o).returnMenuClick(8);

        // Pause and resume make the list reload, so the removal shows without reopening the
        // screen.
        stars.pause().resume();
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view(stars.get(), R.id.view_empty).getVisibility());
    }

    @Test
    public void theServersStarListPagesOnLoadMoreAndEmptiesOnARefreshWithNoStars() {
        // At least 12 orders gives more than the first page of 10. With 12 orders, for example,
        // the list shows 10 and then 12 after loading more.
        HomeTest.atLeastOrders(12);
        for (Store.Order o : HomeTest.orders()) {
            o.starred = true;
        }
        loggedIn();
        StarOrderListActivity stars = launch(StarOrderListActivity.class);
        RecyclerView rows = view(stars, R.id.swipe_target);
        SwipeToLoadLayout swipe = view(stars, R.id.swipeToLoadLayout);
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        swipe.setLoadingMore(true);
        waitUntil(() -> rows.getAdapter().getItemCount() == HomeTest.orders().size());
        for (Store.Order o : HomeTest.orders()) {
            o.starred = false;
        }
        // The refresh asks for the first page again; with every order unstarred the list must
        // empty and show its empty view, and settle lets the reload finish before the checks.
        swipe.setRefreshing(true);
        settle();
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view(stars, R.id.view_empty).getVisibility());
    }
}
