/*
 * Drives an order's dispatch flow through its screens and then checks the order record that the
 * backend's Store changed. One test dispatches to a site picked by province, city, district and
 * site name. The other picks 第三方, adds two parties through the third helper, each with its own
 * order number, and checks the joined names and numbers. Each test waits for the order's last log
 * entry before asserting, because the change arrives only after the screens finish.
 */
package com.lorvevel.hemu.merchant.main.order.allot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.main.order.OrderActions;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailActivity;

import org.junit.Test;

/** Dispatching an order from its detail: to a site found by region, or to a third party with its order number. */
public class AllotOrderTest extends OrderActions {

    @Test
    public void toASiteFoundByRegion() {
        Store.Order o = order(Store.S_WAIT_BOOK);
        dispatchToSite(detail(o, ALL_ACTIONS), "浙江省", "杭州市", "西湖区", "西湖网点");
        waitUntil(() -> "转二网".equals(lastLog(o)));
        // Expects the id that the backend's data gives to the chosen site.
        assertEquals("2", o.siteId);
    }

    /** The dispatch screen's 第三方 row → the third-party screen → the list → the party and its order number. */
    private static void third(AllotOrderActivity a, String name, String no) {
        view(a, R.id.allot_to_user_layout).performClick();
        SelectThirdActivity s = next(a, SelectThirdActivity.class);
        view(s, R.id.select_third_layout).performClick();
        ThirdListActivity t = next(s, ThirdListActivity.class);
        tap(t, name);
        // Returns from the list to the third-party screen so that it receives the pick, which is
        // then read back from allot_to before the order number is typed.
        back(s, t);
        assertEquals(name, ((android.widget.TextView) view(s, R.id.allot_to)).getText().toString());
        ((EditText) view(s, R.id.third_no_et)).setText(no);
        view(s, R.id.title_right_text).performClick();
        back(a, s);
    }

    @Test
    public void toTwoThirdPartiesWithTheirOrderNumbers() {
        Store.Order o = order(Store.S_WAIT_BOOK);
        OrderDetailActivity d = detail(o, ALL_ACTIONS);
        AllotOrderActivity a = action(d, "派单", AllotOrderActivity.class);
        view(a, R.id.allot_to_layout).performClick();
        pick(a, "第三方");
        third(a, "京东服务+", "JD20240001");
        third(a, "苏宁帮客", "SN20240002");
        view(a, R.id.title_right_text).performClick();
        back(d, a);
        waitUntil(() -> "转第三方".equals(lastLog(o)));
        // Two calls of third add up: names and numbers are expected comma-joined in pick order. No
        // site is set.
        assertEquals("京东服务+,苏宁帮客", o.thirdName);
        assertEquals("JD20240001,SN20240002", o.thirdNo);
        assertNull(o.siteId);
    }
}
