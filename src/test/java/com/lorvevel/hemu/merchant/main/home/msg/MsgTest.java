/*
 * Drives the message screen from the home screen and checks it against the test backend's store.
 * Messages with msgType 1 belong on the first page and every other type on the second. messages
 * opens MsgActivity from a chosen home view, and page collects the store's messages of that page's
 * kind and waits until the list shows the first ten of them. The tests then tap rows and check the
 * started activity's extras or the backend's request log. The paging test switches the access
 * token between a stale value and a logged-in one, so page requests fail and succeed in turn.
 */
package com.lorvevel.hemu.merchant.main.home.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.MainActivity;
import com.lorvevel.hemu.merchant.activity.WebViewActivity;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.main.home.HomeTest;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Messages from the home tab: the system tab (order messages) and the notice tab (notices, web pages). */
public class MsgTest extends AppTest {

    /**
     * Starts from a fresh home screen, clicks the given view and returns the MsgActivity that
     * click started; which view is clicked decides the page the pager opens on.
     */
    private static MsgActivity messages(int opener) {
        MainActivity main = HomeTest.main();
        view(main, opener).performClick();
        return next(main, MsgActivity.class);
    }

    /** The page's list once it shows the server's messages of its kind (order ones or the others). */
    private static RecyclerView page(MsgActivity msg, int index, List<Store.SysMsg> kind) {
        for (Store.SysMsg m : backend.store().messagesOf(backend.store().merchant().id)) {
            // Both sides are booleans, so a message is kept when it is an order message (msgType
            // 1) on page 0, or any other type on page 1; for example, msgType 0 with index 1 gives
            // false == false, so it is kept.
            if ((m.msgType == 1) == (index == 0)) {
                kind.add(m);
            }
        }
        ViewPager pager = view(msg, R.id.install_vp);
        // getView is used straight away, so this relies on the fragment returned by getItem
        // already having its view.
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        RecyclerView rows = f.getView().findViewById(R.id.swipe_target);
        // A first page holds at most ten rows, so with 14 messages of this kind the wait ends at
        // 10 and with 3 it ends at 3; kind is filled for the caller as a side effect.
        waitUntil(() -> rows.getAdapter().getItemCount() == Math.min(10, kind.size()));
        return rows;
    }

    @Test
    public void theSystemTabListsOrderMessagesAndOneOpensItsOrderWithTheMessageId() {
        MsgActivity msg = messages(R.id.home_title_message);
        // Opened from the title message icon, the pager starts on the order-message page.
        assertEquals(0, ((ViewPager) view(msg, R.id.install_vp)).getCurrentItem());
        List<Store.SysMsg> orderMsgs = new ArrayList<>();
        RecyclerView rows = page(msg, 0, orderMsgs);
        Store.SysMsg first = orderMsgs.get(0);
        // tap finds the row by its content text.
        tap(rows, first.content);
        OrderDetailActivity detail = next(msg, OrderDetailActivity.class);
        assertEquals(first.orderId, detail.getIntent().getStringExtra("orderId"));
        // Opening the message also sends a request that carries its id; the request log is polled
        // because that call finishes asynchronously.
        waitUntil(() -> backend.requestCount("msg_id=" + first.id) > 0);
    }

    @Test
    public void theNoticeBarOpensTheNoticeTabWhoseWebMessageOpensItsPage() {
        MsgActivity msg = messages(R.id.linearlayout_show_msg);
        // The notice bar opens the pager on its second page.
        assertEquals(1, ((ViewPager) view(msg, R.id.install_vp)).getCurrentItem());
        List<Store.SysMsg> notices = new ArrayList<>();
        RecyclerView rows = page(msg, 1, notices);
        Store.SysMsg web = null;
        // Keeps the first notice with msgType 0, because once web is set the web == null test
        // leaves it unchanged; if no notice has that type, web stays null and the title check
        // below throws.
        for (Store.SysMsg m : notices) {
            web = m.msgType == 0 && web == null ? m : web;
        }
        assertTrue(HomeTest.shown(rows).contains(web.title));
        tap(rows, web.content);
        WebViewActivity page = next(msg, WebViewActivity.class);
        // The web view must have loaded the message's short URL, which is read through
        // Robolectric's WebView shadow.
        assertEquals(web.shortUrl, shadowOf((WebView) view(page, R.id.webview)).getLastLoadedUrl());
        assertEquals(web.title, page.getIntent().getStringExtra("title"));
    }

    @Test
    public void afterAFailedFirstPageTheNextOneShowsAndAFailedPageIsAskedForAgain() {
        Store st = backend.store();
        for (int i = 0; i < 10; i++) {
            // Ten extra order notices push the order kind past one page of ten, so page 2 has rows
            // to show.
            st.notify(st.order("1001"), "工单提醒", "提醒" + i);
        }
        MainActivity main = HomeTest.main();
        prefs().setAccessToken("stale"); // both tabs' first pages fail
        view(main, R.id.home_title_message).performClick();
        ViewPager pager = view(next(main, MsgActivity.class), R.id.install_vp);
        for (int tab = 0; tab < 2; tab++) {
            View f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
            SwipeToLoadLayout swipe = f.findViewById(R.id.swipeToLoadLayout);
            RecyclerView rows = f.findViewById(R.id.swipe_target);
            // The system tab asks with type=1 and the notice tab with type=0, matching the msgType
            // split counted just below.
            String type = "&type=" + (tab == 0 ? 1 : 0);
            int kind = 0;
            for (Store.SysMsg m : st.messagesOf(st.merchant().id)) {
                kind += (m.msgType == 1) == (tab == 0) ? 1 : 0;
            }
            // A valid token again, so the page 2 request succeeds.
            loggedIn();
            swipe.setLoadingMore(true);
            waitUntil(() -> backend.requestCount("page=2" + type) == 1);
            settle();
            // After a failed first page the list holds only page 2: for example, 17 messages of
            // the tab's kind leave 7 rows, and ten or fewer leave 0.
            assertEquals(Math.max(0, kind - 10), rows.getAdapter().getItemCount());
            // A stale token again, so the page 3 request fails.
            prefs().setAccessToken("stale");
            swipe.setLoadingMore(true);
            waitUntil(() -> backend.requestCount("page=3" + type) == 1);
            settle();
            loggedIn();
            swipe.setLoadingMore(true);
            // With the token valid, another load-more must ask for page 3 a second time, so a
            // failed page is retried instead of skipped.
            waitUntil(() -> backend.requestCount("page=3" + type) == 2);
        }
    }
}
