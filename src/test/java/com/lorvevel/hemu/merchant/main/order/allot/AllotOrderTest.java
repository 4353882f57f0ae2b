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
        assertEquals("2", o.siteId);
    }

    @Test
    public void toAThirdPartyWithItsOrderNumber() {
        Store.Order o = order(Store.S_WAIT_BOOK);
        OrderDetailActivity d = detail(o, ALL_ACTIONS);
        AllotOrderActivity a = action(d, "派单", AllotOrderActivity.class);
        view(a, R.id.allot_to_layout).performClick();
        pick(a, "第三方");
        view(a, R.id.allot_to_user_layout).performClick();
        SelectThirdActivity s = next(a, SelectThirdActivity.class);
        view(s, R.id.select_third_layout).performClick();
        ThirdListActivity t = next(s, ThirdListActivity.class);
        tap(t, "京东服务+");
        back(s, t);
        assertEquals("京东服务+", ((android.widget.TextView) view(s, R.id.allot_to)).getText().toString());
        ((EditText) view(s, R.id.third_no_et)).setText("JD20240001");
        view(s, R.id.title_right_text).performClick();
        back(a, s);
        view(a, R.id.title_right_text).performClick();
        back(d, a);
        waitUntil(() -> "转第三方".equals(lastLog(o)));
        assertEquals("京东服务+", o.thirdName);
        assertEquals("JD20240001", o.thirdNo);
        assertNull(o.siteId);
    }
}
