package com.lorvevel.hemu.merchant.main.order.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailActivity;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailTest;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** Track an order from its detail: the log grows as its state changes. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text wraps at its real width
public class TrackTest extends AppTest {

    @Test
    public void theTrackShowsTheLogAndGrowsWhenTheOrderIsCancelled() throws Exception {
        Store.Order o = OrderDetailTest.fresh("李女士", Store.S_WAIT_ACCEPT);
        OrderDetailActivity d = OrderDetailTest.detailOf(o);
        view(d, R.id.detail_order_no_layout).performClick();
        WorkOrderTrackActivity track = next(d, WorkOrderTrackActivity.class);
        waitUntil(() -> texts(track.getWindow().getDecorView()).contains(o.logs.get(0).title));
        assertFalse(texts(track.getWindow().getDecorView()).contains("取消工单"));
        backend.store().log(o, "取消工单", "客户来电说明家里的洗衣机已经恢复正常使用，本次不再需要师傅上门检查维修，请取消工单并通知网点");
        o.state = Store.S_CANCELLED;
        view(d, R.id.detail_order_no_layout).performClick();
        WorkOrderTrackActivity again = next(d, WorkOrderTrackActivity.class);
        waitUntil(() -> texts(again.getWindow().getDecorView()).contains("取消工单"));
        // Each row's line (the last row has none) runs its full height, a wrapped entry's too.
        RecyclerView rows = view(again, R.id.recyclerview_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i), line = row.findViewById(R.id.view_longline);
            if (line.getVisibility() == View.VISIBLE) {
                assertEquals(row.getHeight(), line.getHeight());
            }
        }
        // No track at first, then the track: its first row shows the first entry, not the empty message.
        again.finishTrack(null);
        settle();
        assertTrue(texts(rows).contains("未查询到工单信息"));
        TrackDataModel entry = new TrackDataModel();
        entry.title = "创建工单";
        again.finishTrack(Arrays.asList(entry));
        settle();
        assertEquals(Arrays.asList("创建工单"), texts(rows));
    }
}
