/*
 * Exercises the parts flow of an order for product 201 through its detail's actions. The part list
 * collects counts with each row's plus button and submits them in one application.
 * CheckPartActivity then either approves a part with an express company, number and return
 * address, or refuses it with a reason. CheckPartReceiveActivity records the part's return
 * shipment. The first test runs these stages in order on one part and settles between them so the
 * detail offers the next action. The other tests cover counts on a second page, an empty
 * submission and the minimum length of a refusal reason.
 */
package com.lorvevel.hemu.merchant.main.order.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.main.order.OrderActions;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailActivity;
import com.lorvevel.hemu.merchant.main.order.express.ExpressListActivity;
import com.lorvevel.hemu.merchant.main.order.parts.receive.CheckPartReceiveActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** Parts of an order with a product, from its detail: applied with counts, reviewed (shipped with an express, or refused), and their return shipment. */
public class PartsTest extends OrderActions {

    /** An order of product 201 in service, its detail opened from the lists. */
    private static OrderDetailActivity detail(Store.Order o) {
        // The product is set before the detail opens, so the detail and every screen opened from
        // it see product 201.
        o.productId = "201";
        return detail(o, ALL_ACTIONS);
    }

    /** The "+" of the row showing the part's name. */
    private static void add(PartListActivity p, String name, int times) {
        // Waits until the name is displayed, then walks the rows from the first. The loop has no
        // bound of its own: it stops only at the row whose texts contain name. When times is 0,
        // the row is found but its button is never pressed.
        waitUntil(() -> shows(p, name));
        for (int i = 0; ; i++) {
            View row = ((ViewGroup) view(p, R.id.swipe_target)).getChildAt(i);
            if (texts(row).contains(name)) {
                for (int t = 0; t < times; t++) {
                    row.findViewById(R.id.part_num_add).performClick();
                }
                return;
            }
        }
    }

    @Test
    public void partsAreAppliedWithTheirCountsThenOneIsShippedWithItsReturnAddressAndItsReturnIsSentBack() {
        Store.Order o = order(Store.S_SERVING);
        OrderDetailActivity d = detail(o);
        PartListActivity p = action(d, "申请配件", PartListActivity.class);
        add(p, "排水泵", 2);
        add(p, "遥控器", 1);
        view(p, R.id.title_right_text).performClick();
        waitUntil(p::isFinishing);
        // The two counted parts are applied, but not in tap order: the second part tapped (id 1,
        // count 1) comes first, and the first part tapped (id 6, count 2) comes second.
        assertEquals(2, o.parts.size());
        assertEquals("1", o.parts.get(0).partId);
        assertEquals(1, o.parts.get(0).count);
        assertEquals("6", o.parts.get(1).partId);
        assertEquals(2, o.parts.get(1).count);
        settle();

        // The part with id 6 is kept by reference so its state can be checked after each later
        // stage.
        Store.Part part = o.parts.get(1);
        CheckPartActivity c = action(d, "审核配件：排水泵", CheckPartActivity.class);
        view(c, R.id.check_result_layout).performClick();
        pick(c, "通过");
        // express picks the courier from the express list, and the assertion below checks that
        // name on the part.
        express(c);
        ((EditText) view(c, R.id.check_express_no_et)).setText("ZT1001");
        ((Switch) view(c, R.id.check_switch_receive)).setChecked(true);
        ((EditText) view(c, R.id.check_receive_address_et)).setText("北京市朝阳区建国路88号");
        view(c, R.id.title_right_text).performClick();
        waitUntil(c::isFinishing);
        // Approval with the return switch on and an address gives state 1, the chosen courier's
        // name and partBack true.
        assertEquals(1, part.state);
        assertEquals("中通快递", part.expressName);
        assertTrue(part.partBack);
        settle();

        // The return action is named after the part, and its screen shows the address entered at
        // review.
        CheckPartReceiveActivity r = action(d, "返件：排水泵", CheckPartReceiveActivity.class);
        assertTrue(shows(r, "北京市朝阳区建国路88号"));
        express(r);
        ((EditText) view(r, R.id.check_express_no_et)).setText("ZT2002");
        view(r, R.id.title_right_text).performClick();
        waitUntil(r::isFinishing);
        // Sending the return moves the part to state 3 and stores the second express number apart
        // from the first.
        assertEquals(3, part.state);
        assertEquals("ZT2002", part.backExpressNo);
        assertEquals("旧件返还", lastLog(o));
    }

    @Test
    public void countsOnBothPagesAreSentAfterLoadMore() {
        for (int i = 1; i <= 8; i++) { // 12 parts for product 201: two pages
            // Copies of catalogue entry 5 differ only in id and name. With eight of them the list
            // reaches 12 parts, and the last one, id 28, falls on the second page.
            Map<String, Object> part = new LinkedHashMap<>(backend.store().partCatalogue.get(5));
            part.put("id", "2" + i);
            part.put("name", "进水阀" + i);
            backend.store().partCatalogue.add(part);
        }
        Store.Order o = order(Store.S_SERVING);
        PartListActivity p = action(detail(o), "申请配件", PartListActivity.class);
        // This part is counted on the first page before more are loaded, so its count must survive
        // the load.
        add(p, "遥控器", 1);
        ((SwipeToLoadLayout) view(p, R.id.swipeToLoadLayout)).setLoadingMore(true);
        settle();
        ((RecyclerView) view(p, R.id.swipe_target)).scrollToPosition(11);
        // Scrolling to position 11 lays out the last row, so add can find it among the
        // RecyclerView's children.
        add(p, "进水阀8", 2);
        view(p, R.id.title_right_text).performClick();
        waitUntil(p::isFinishing);
        // Only the two counted parts are sent: id 1 from the first page and id 28 from the second.
        assertEquals(2, o.parts.size());
        assertEquals("1", o.parts.get(0).partId);
        assertEquals("28", o.parts.get(1).partId);
    }

    @Test
    public void nothingCountedIsNotSent() {
        PartListActivity p = action(detail(order(Store.S_SERVING)), "申请配件", PartListActivity.class);
        // A count of 0 finds the row but presses nothing, so no part is counted.
        add(p, "排水泵", 0);
        // Requests are cleared so the count below sees only what the submit sends. The submit
        // shows a toast and sends no apply request.
        backend.clearRequests();
        view(p, R.id.title_right_text).performClick();
        assertEquals("暂未选择配件", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.requestCount("apply"));
    }

    private static String express(android.app.Activity a) {
        // Opens the courier list from the express row, taps the company, then hands the list's
        // result back to a. It returns the company name.
        view(a, R.id.check_express_layout).performClick();
        ExpressListActivity e = next(a, ExpressListActivity.class);
        tap(e, "中通快递");
        back(a, e);
        return "中通快递";
    }

    @Test
    public void aRefusedPartNeedsAReasonOfTwentyCharacters() {
        Store.Order o = order(Store.S_SERVING);
        // pending plants an unreviewed part with id 6 and count 1 on the order, so the review
        // screen can open at once.
        Store.Part part = pending(o);
        CheckPartActivity c = action(detail(o), "审核配件：排水泵", CheckPartActivity.class);
        view(c, R.id.check_result_layout).performClick();
        pick(c, "拒绝");
        ((EditText) view(c, R.id.check_refuse_info)).setText("不需要");
        // A three-character reason is under the twenty the toast asks for, so the part is not
        // refused yet.
        view(c, R.id.title_right_text).performClick();
        assertEquals("请填写不少于20字的拒绝原因", ShadowToast.getTextOfLatestToast());
        ((EditText) view(c, R.id.check_refuse_info)).setText("该型号排水泵与客户机器不匹配，请师傅重新确认机器型号后再申请");
        view(c, R.id.title_right_text).performClick();
        waitUntil(c::isFinishing);
        // With a long enough reason the refusal goes through and sets state -1.
        assertEquals(-1, part.state);
    }

    private static Store.Part pending(Store.Order o) {
        // The part carries a fresh store id and the order's id, and it is added to o.parts.
        Store.Part p = new Store.Part();
        p.id = backend.store().newId();
        p.orderId = o.id;
        p.partId = "6";
        p.name = "排水泵";
        p.count = 1;
        p.price = 8500;
        o.parts.add(p);
        return p;
    }
}
