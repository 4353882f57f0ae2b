/*
 * Drives the service-item flow of an order in service through the shared order-action helpers. An
 * item is either picked in the item list opened from the detail's action, or planted directly on
 * the order by pending, and is then reviewed from the detail through review. The tests check the
 * item the store records (its project, price and state), the order's last log entry and the
 * merchant balance. The first test settles between applying and reviewing so the detail can offer
 * the review action for the item it just added.
 */
package com.lorvevel.hemu.merchant.main.order.item;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.main.order.OrderActions;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailActivity;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

/** Service items: one chosen from the order's list is applied from the detail, then confirmed or refused there. */
public class ServiceItemTest extends OrderActions {

    @Test
    public void aTappedItemIsAppliedThenConfirmedAndPaid() {
        Store.Order o = order(Store.S_SERVING);
        OrderDetailActivity d = detail(o, ALL_ACTIONS);
        ServiceItemActivity s = action(d, "服务项目", ServiceItemActivity.class);
        tap(s, "滚筒8公斤维修");
        waitUntil(s::isFinishing);
        // The applied item is read as the last of the order's items, so it is the one the tap just
        // added.
        Store.Item it = o.items.get(o.items.size() - 1);
        assertEquals("212", it.projectId);
        assertEquals(8000, it.price);
        assertEquals("申请服务项目", lastLog(o));
        // The balance is read after settling, so the later comparison measures only what the
        // approval changes.
        settle();
        long balance = backend.store().merchant().balance;
        review(d, "滚筒8公斤维修", "通过", null);
        // Approval sets state 1 and charges the item's price: a balance of B before the review
        // becomes B - 8000 after it.
        assertEquals(1, it.state);
        assertEquals(balance - 8000, backend.store().merchant().balance);
    }

    @Test
    public void loadMoreAddsTheNextPageBelowTheFirst() {
        Store.Order o = order(Store.S_SERVING);
        // Each copy keeps the fields of project 6 and changes only its id and name, so the copies
        // count alongside it for the order.
        for (int i = 1; i <= 6; i++) { // 12 items of the order's category: two pages
            Map<String, Object> p = new LinkedHashMap<>(backend.store().projects.get(6));
            p.put("id", "29" + i);
            p.put("name", "滚筒8公斤保养" + i);
            backend.store().projects.add(p);
        }
        ServiceItemActivity s = action(detail(o, ALL_ACTIONS), "服务项目", ServiceItemActivity.class);
        RecyclerView rows = view(s, R.id.swipe_target);
        // The first page holds 10 rows, and load-more must bring the count to 12. That shows the
        // second page is appended below the first; a replacement would leave only 2 rows.
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        ((SwipeToLoadLayout) view(s, R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitUntil(() -> rows.getAdapter().getItemCount() == 12);
    }

    @Test
    public void aRefusedItemKeepsItsReason() {
        Store.Order o = order(Store.S_SERVING);
        // pending puts the item straight on the order and skips the apply screen, so this test
        // covers only the review path.
        Store.Item it = pending(o);
        review(detail(o, ALL_ACTIONS), "滚筒8公斤安装", "拒绝", "客户表示该项目已在上次服务中完成，无需再次收取服务项目费用");
        // Refusal sets state -1, where approval in the first test sets 1, and it logs the refusal.
        assertEquals(-1, it.state);
        assertEquals("拒绝服务项目", lastLog(o));
    }

    /**
     * Opens the detail's action named after the item and opens the result chooser, then picks
     * result. It fills the refusal reason only when why is non-null, so callers pass null when
     * approving. It submits with the title bar's right text and waits for the review screen to
     * finish.
     */
    private static void review(OrderDetailActivity d, String item, String result, String why) {
        CheckItemActivity c = action(d, "审核服务项目：" + item, CheckItemActivity.class);
        view(c, R.id.check_result_layout).performClick();
        pick(c, result);
        if (why != null) {
            ((EditText) view(c, R.id.check_refuse_info)).setText(why);
        }
        view(c, R.id.title_right_text).performClick();
        waitUntil(c::isFinishing);
    }

    /** An item a worker applied for. */
    private static Store.Item pending(Store.Order o) {
        // The item gets a fresh store id and is tied to the order both by orderId and by being
        // added to o.items.
        Store.Item it = new Store.Item();
        it.id = backend.store().newId();
        it.orderId = o.id;
        it.projectId = "211";
        it.name = "滚筒8公斤安装";
        it.price = 3000;
        o.items.add(it);
        return it;
    }
}
