package com.lorvevel.hemu.merchant.main.order.track;

import static org.junit.Assert.assertFalse;

import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailActivity;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailTest;

import org.junit.Test;

/** Track an order from its detail: the log grows as its state changes. */
public class TrackTest extends AppTest {

    @Test
    public void theTrackShowsTheLogAndGrowsWhenTheOrderIsCancelled() throws Exception {
        Store.Order o = OrderDetailTest.fresh("李女士", Store.S_WAIT_ACCEPT);
        OrderDetailActivity d = OrderDetailTest.detailOf(o);
        view(d, R.id.detail_order_no_layout).performClick();
        WorkOrderTrackActivity track = next(d, WorkOrderTrackActivity.class);
        waitUntil(() -> texts(track.getWindow().getDecorView()).contains(o.logs.get(0).title));
        assertFalse(texts(track.getWindow().getDecorView()).contains("取消工单"));
        backend.store().log(o, "取消工单", "客户不需要了");
        o.state = Store.S_CANCELLED;
        view(d, R.id.detail_order_no_layout).performClick();
        WorkOrderTrackActivity again = next(d, WorkOrderTrackActivity.class);
        waitUntil(() -> texts(again.getWindow().getDecorView()).contains("取消工单"));
    }
}
