/*
 * Checks MainActivity's home tab against the backend's seeded orders and banners: the first page
 * of at most ten orders, the banner, each shortcut opening its screen, and paging by load-more and
 * pull-to-refresh. The public static helpers are for other tests as well. atLeastOrders pads the
 * store before the screen loads, so that a second page exists to load.
 */
package com.lorvevel.hemu.merchant.main.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.MainActivity;
import com.lorvevel.hemu.merchant.activity.WebViewActivity;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.main.home.msg.MsgActivity;
import com.lorvevel.hemu.merchant.main.home.search.WorkBenchSearchActivity;
import com.lorvevel.hemu.merchant.main.order.RecentOrderListActivity;
import com.lorvevel.hemu.merchant.main.order.add.AddOrderActivity;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/** The home tab: latest orders with paging, the banner, the notice bar and the shortcuts. */
public class HomeTest extends AppTest {

    /** Logged in, MainActivity on its first tab ("首页"). */
    public static MainActivity main() {
        loggedIn();
        return launch(MainActivity.class);
    }

    public static List<Store.Order> orders() {
        // The current merchant's orders as the backend holds them, which is the list the home
        // screen pages through.
        return backend.store().ordersOf(backend.store().merchant().id);
    }

    /** Lays the view out (as a screen would) and returns the texts it shows. */
    public static List<String> shown(View v) {
        // Measures at 720 px wide with up to 8000 px of height, then lays out at the measured
        // height, so views that create their children during layout, such as lists, have them
        // before texts reads.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 720, v.getMeasuredHeight());
        return texts(v);
    }

    /** Gives the merchant at least n orders, new ones copied from order 1001 (state 待指派). */
    public static void atLeastOrders(int n) {
        Store st = backend.store();
        try {
            // Adds the orders while holding the store's lock, so no other code locking the store
            // sees an order that is still half copied.
            synchronized (st) {
                // Adds only the shortfall: with 5 orders and n of 12 it adds seven, and with n
                // orders or more it adds none.
                for (int i = orders().size(); i < n; i++) {
                    Store.Order o = st.newOrder(st.merchant());
                    for (Field f : Store.Order.class.getFields()) {
                        // Copies only non-final fields that are still null, so whatever newOrder
                        // already set keeps its own value.
                        if (!Modifier.isFinal(f.getModifiers()) && f.get(o) == null) {
                            f.set(o, f.get(st.order("1001")));
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    static String opened(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        // Consumes the started intent, so the next call sees only the start that comes after it.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theLatestOrdersAndTheBannerShowAndAnOrderOpensItsDetail() {
        MainActivity main = main();
        RecyclerView list = view(main, R.id.swipe_target);
        List<Store.Order> orders = orders();
        // The first page holds at most ten orders: 7 orders give 7 rows, 12 give 10.
        waitUntil(() -> list.getAdapter().getItemCount() == Math.min(10, orders.size()));
        assertEquals(View.VISIBLE, view(main, R.id.home_banner).getVisibility());
        tap(list, orders.get(0).orderNo);
        OrderDetailActivity detail = next(main, OrderDetailActivity.class);
        // The detail screen receives the order's id as a string extra.
        assertEquals(String.valueOf(orders.get(0).id), detail.getIntent().getStringExtra("orderId"));
    }

    @Test
    public void theBannerAndTheShortcutsOpenTheirScreens() {
        MainActivity main = main();
        waitUntil(() -> ((RecyclerView) view(main, R.id.swipe_target)).getAdapter().getItemCount() > 0);
        ViewGroup banner = view(main, R.id.home_banner);
        shown(banner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page opened is the URL of the backend's first banner.
        assertEquals(backend.store().banners.get(0).get("url"), page.getStringExtra("url"));
        view(main, R.id.home_add_order_layout).performClick();
        assertEquals(AddOrderActivity.class.getName(), opened(main));
        view(main, R.id.home_star_order_layout).performClick();
        assertEquals(RecentOrderListActivity.class.getName(), opened(main));
        view(main, R.id.home_title_message).performClick();
        assertEquals(MsgActivity.class.getName(), opened(main));
        view(main, R.id.home_title_search).performClick();
        assertEquals(WorkBenchSearchActivity.class.getName(), opened(main));
        view(main, R.id.linearlayout_show_msg).performClick();
        assertEquals(MsgActivity.class.getName(), opened(main));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndPullToRefreshStartsAgainFromTheFirst() throws Exception {
        // Twelve orders guarantee a second page; the store may already hold more.
        atLeastOrders(12);
        int total = orders().size();
        backend.clearRequests();
        MainActivity main = main();
        RecyclerView list = view(main, R.id.swipe_target);
        SwipeToLoadLayout swipe = view(main, R.id.swipeToLoadLayout);
        // Both first-page requests (creation and resume) answered before paging on.
        waitUntil(() -> list.getAdapter().getItemCount() == 10 && backend.requestCount("merchant/home") == 2);
        // A short pause and an idle run any main-thread work still queued from those answers
        // before paging starts.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        swipe.setLoadingMore(true);
        // Load-more appends the second page: with 12 orders the list reaches 12, with 25 it stops
        // at 20.
        waitUntil(() -> list.getAdapter().getItemCount() == Math.min(20, total));
        swipe.setRefreshing(true);
        // Refreshing reloads the first page and replaces the list, so it shrinks back to 10 rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
    }
}
