/*
 * Exercises assigning a worker and the detail's action list. The first test shows that 指派师傅 is
 * absent until the order is dispatched to a site. It then opens the detail again, assigns a
 * worker, and checks that the order moves to S_WAIT_BOOK and that the detail shows 待预约. The second
 * test gives a serving order a product and a part, opens it with only the check_fee and
 * handle_order permissions, and checks which actions are offered. It also checks that a done order
 * shows no 工单操作 section.
 */
package com.lorvevel.hemu.merchant.main.order.appoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.main.order.OrderActions;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Assigning a worker of the site the order was dispatched to (the detail refreshes), and which actions it offers. */
public class AppointOrderTest extends OrderActions {

    @Test
    public void aWorkerOfTheSiteIsAssignedOnceTheOrderIsOpenedAgain() {
        Store.Order o = order(Store.S_WAIT_SERVE);
        OrderDetailActivity first = detail(o, ALL_ACTIONS);
        assertFalse(offered(first).contains("指派师傅"));
        dispatchToSite(first, "江苏省", "南京市", "玄武区", "玄武网点");
        waitUntil(() -> "转二网".equals(lastLog(o)));
        // A new detail is opened because the first one's action list was built before the
        // dispatch.
        OrderDetailActivity d = detail(o, ALL_ACTIONS);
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
        Store.Order o = order(Store.S_SERVING);
        // With a product id and a part set, the actions missing below are missing only because of
        // the permissions given.
        o.productId = "201";
        Store.Part part = new Store.Part();
        part.name = "排水泵";
        o.parts.add(part);
        List<String> offered = offered(detail(o, "[\"check_fee\",\"handle_order\"]"));
        assertTrue(offered.containsAll(Arrays.asList("申请费用", "服务项目", "安装维修方法")));
        // 处理工单 waits on a new order, 派单 on its key, and parts (applying or reviewing one) on check_part.
        assertFalse(offered.contains("处理工单") || offered.contains("派单") || offered.toString().contains("配件"));
        OrderDetailActivity done = detail(order(Store.S_DONE), ALL_ACTIONS);
        // A done order gets no action section at all, whatever the permissions.
        assertFalse(shows(done, "工单操作"));
    }
}
