package com.lorvevel.hemu.merchant.main.order.appoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.main.order.OrderActions;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Assigning a worker of the site the order was dispatched to (the detail refreshes), and which actions it offers. */
public class AppointOrderTest extends OrderActions {

    @Test
    public void aWorkerOfTheSiteIsAssignedAndShown() {
        Store.Order o = order(Store.S_WAIT_SERVE);
        OrderDetailActivity d = detail(o, ALL_ACTIONS);
        dispatchToSite(d, "江苏省", "南京市", "玄武区", "玄武网点");
        waitUntil(() -> "转二网".equals(lastLog(o)));
        AppointOrderActivity a = action(d, "指派师傅", AppointOrderActivity.class);
        tap(a, "刘师傅");
        back(d, a);
        waitUntil(() -> "指派师傅".equals(lastLog(o)));
        assertEquals("刘师傅", o.workerName);
        assertEquals(Store.S_WAIT_BOOK, o.state);
        waitUntil(() -> shows(d, "待预约"));
    }

    @Test
    public void theActionsFollowTheOrderStateAndTheUsersPermissions() {
        OrderDetailActivity d = detail(order(Store.S_SERVING), "[\"check_fee\",\"handle_order\"]");
        view(d, R.id.detail_bottom_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> offered = texts(((DialogFragment) d.getSupportFragmentManager().findFragmentByTag("di")).getDialog()
                .getWindow().getDecorView());
        assertTrue(offered.containsAll(Arrays.asList("申请费用", "服务项目")));
        assertFalse(offered.contains("处理工单") || offered.contains("派单"));
        OrderDetailActivity done = detail(order(Store.S_DONE), ALL_ACTIONS);
        assertFalse(shows(done, "工单操作"));
    }
}
