package com.lorvevel.hemu.merchant.main.order.item;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.main.order.OrderActions;

import org.junit.Test;

/** Service items: one chosen from the order's list is applied; applied ones are confirmed or refused. */
public class ServiceItemTest extends OrderActions {

    @Test
    public void aTappedItemIsAppliedToTheOrder() {
        Store.Order o = order(Store.S_SERVING);
        ServiceItemActivity s = action(detail(o, ALL_ACTIONS), "服务项目", ServiceItemActivity.class);
        tap(s, "滚筒8公斤维修");
        waitUntil(s::isFinishing);
        Store.Item it = o.items.get(o.items.size() - 1);
        assertEquals("212", it.projectId);
        assertEquals(8000, it.price);
        assertEquals("申请服务项目", lastLog(o));
    }

    @Test
    public void anItemIsConfirmedOrRefusedWithAReason() {
        loggedIn();
        Store.Order o = order(Store.S_SERVING);
        Store.Item yes = pending(o), no = pending(o);
        review(yes, "通过", null);
        assertEquals(1, yes.state);
        review(no, "拒绝", "客户表示该项目已在上次服务中完成，无需再次收取服务项目费用");
        assertEquals(-1, no.state);
        assertEquals("拒绝服务项目", lastLog(o));
    }

    private static void review(Store.Item it, String result, String why) {
        CheckItemActivity c = launch(CheckItemActivity.class, new Intent(app(), CheckItemActivity.class).putExtra("itemId", "" + it.id));
        view(c, R.id.check_result_layout).performClick();
        pick(c, result);
        if (why != null) {
            ((EditText) view(c, R.id.check_refuse_info)).setText(why);
        }
        view(c, R.id.title_right_text).performClick();
        waitUntil(c::isFinishing);
    }

    /** An item a worker applied for; no data in the app carries its id, so the review screen is started with it. */
    private static Store.Item pending(Store.Order o) {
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
