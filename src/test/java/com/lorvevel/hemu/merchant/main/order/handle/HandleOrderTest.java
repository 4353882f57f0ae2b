/*
 * Tests the 处理工单 action on an order in S_WAIT_ACCEPT. handle opens HandleOrderActivity from the
 * detail and picks 受理 or 不受理 in its chooser. Accepting takes a support person picked in
 * SupportActivity; submitting then moves the order to S_WAIT_BOOK, logs 商户受理, and the open detail
 * shows 待预约. Refusing takes a reason of at least 20 characters from RefuseInfoActivity; submitting
 * then cancels the order and stores the reason as cancelContext.
 */
package com.lorvevel.hemu.merchant.main.order.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.main.order.OrderActions;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Handling a waiting order from its detail: accept with a technical-support person, or refuse with a reason. */
public class HandleOrderTest extends OrderActions {

    /**
     * Returns the handle screen with the choice already picked. Callers fill in the rest and
     * submit through title_right_text.
     */
    private static HandleOrderActivity handle(OrderDetailActivity d, String choice) {
        HandleOrderActivity h = action(d, "处理工单", HandleOrderActivity.class);
        view(h, R.id.is_handle_layout).performClick();
        pick(h, choice);
        return h;
    }

    @Test
    public void acceptingWithSupportMovesTheOrderOnAndTheDetailRefreshes() {
        Store.Order o = order(Store.S_WAIT_ACCEPT);
        OrderDetailActivity d = detail(o, ALL_ACTIONS);
        HandleOrderActivity h = handle(d, "受理");
        view(h, R.id.support_layout).performClick();
        SupportActivity s = next(h, SupportActivity.class);
        tap(s, "李工");
        // Returns to the handle screen so that it receives the chosen support person before the
        // submit.
        back(h, s);
        view(h, R.id.title_right_text).performClick();
        waitUntil(h::isFinishing);
        assertEquals(Store.S_WAIT_BOOK, o.state);
        assertEquals("李工", o.technicalsName);
        assertEquals("商户受理", lastLog(o));
        // The detail that was opened earlier is expected to refresh by itself once the handle
        // screen finishes.
        waitUntil(() -> shows(d, "待预约"));
    }

    @Test
    public void aRefusalNeedsAReasonOfTwentyCharactersAndCancelsTheOrder() {
        Store.Order o = order(Store.S_WAIT_ACCEPT);
        HandleOrderActivity h = handle(detail(o, ALL_ACTIONS), "不受理");
        view(h, R.id.title_right_text).performClick();
        // A refusal with no reason yet is refused on the handle screen itself.
        assertEquals("请填写拒绝原因", ShadowToast.getTextOfLatestToast());
        view(h, R.id.handle_refuse_layout).performClick();
        RefuseInfoActivity r = next(h, RefuseInfoActivity.class);
        ((EditText) view(r, R.id.refuse_info_et)).setText("  客户不在服务区域  ");
        // A reason under 20 characters, spaces included, is refused, and the reason screen stays
        // open.
        view(r, R.id.title_right_text).performClick();
        assertEquals("请输入不少于20字的说明!", ShadowToast.getTextOfLatestToast());
        assertFalse(r.isFinishing());
        String reason = "客户地址不在本服务商的服务区域内，且客户要求的上门时间无法安排";
        ((EditText) view(r, R.id.refuse_info_et)).setText(reason);
        view(r, R.id.title_right_text).performClick();
        // The reason goes back to the handle screen, which still has to be submitted.
        back(h, r);
        view(h, R.id.title_right_text).performClick();
        waitUntil(h::isFinishing);
        assertEquals(Store.S_CANCELLED, o.state);
        assertEquals(reason, o.cancelContext);
    }
}
