/*
 * Tests the confirm step of a newly created order. Each test builds the order through
 * CreateOrderTest.created, takes it as the last order in the store, and sets the merchant's
 * balance relative to the order's fee before tapping confirm. Both tests restore the balance in
 * finally so that later tests see the seeded value. With enough balance the fee is paid and the
 * app returns to a single main screen on its home tab; with one unit too little the recharge
 * screen opens and the order stays new and unpaid.
 */
package com.lorvevel.hemu.merchant.main.order.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TabHost;

import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.MainActivity;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.main.my.recharge.RechargeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Confirm a new order on the confirm screen the form opens: its fee is paid from the balance. */
public class PayOrderTest extends AppTest {

    private static Store.Order last() {
        return backend.store().orders.get(backend.store().orders.size() - 1);
    }

    @Test
    public void confirmingPaysTheFeeFromTheBalanceAndReturnsToTheOneMainScreensHomeTabShowingTheOrder()
            throws ReflectiveOperationException {
        ConfirmAddOrderActivity confirm = CreateOrderTest.created("王五");
        TabHost tabs = view(alive(MainActivity.class).get(0), R.id.main_tabhost);
        // Moving to tab 1 first means that landing on tab 0 afterwards proves confirming selects
        // the home tab.
        tabs.setCurrentTab(1);
        Store.Order o = last();
        Store.Merchant m = backend.store().merchant();
        long saved = m.balance;
        // The balance is fee + 5000, so exactly 5000 must remain after payment. A fee of 8000, for
        // example, gives 13000 and leaves 5000.
        m.balance = o.createdFee + 5000;
        try {
            CreateOrderTest.click(confirm, R.id.add_order_submit);
            MainActivity main = next(confirm, MainActivity.class);
            // The live MainActivity instances must be exactly the one next returned, so confirming
            // leaves no second main screen.
            assertEquals(java.util.Collections.singletonList(main), alive(MainActivity.class));
            assertEquals(0, tabs.getCurrentTab());
            assertEquals("确认工单成功", ShadowToast.getTextOfLatestToast());
            assertTrue(confirm.isFinishing());
            assertEquals(5000, m.balance);
            assertEquals(1, o.payStatus);
            assertEquals(Store.S_WAIT_ACCEPT, o.state);
            waitUntil(() -> texts(main.getWindow().getDecorView()).contains(o.orderNo));
        } finally {
            m.balance = saved;
        }
    }

    @Test
    public void withTooLittleBalanceTheRechargeScreenOpensAndTheOrderStaysUnpaid() {
        ConfirmAddOrderActivity confirm = CreateOrderTest.created("赵六");
        Store.Order o = last();
        Store.Merchant m = backend.store().merchant();
        long saved = m.balance;
        // A balance one below the fee is the smallest shortfall that still counts as too little.
        m.balance = o.createdFee - 1;
        try {
            CreateOrderTest.click(confirm, R.id.add_order_submit);
            next(confirm, RechargeActivity.class);
            assertEquals("请充值", ShadowToast.getTextOfLatestToast());
            assertFalse(confirm.isFinishing());
            // The balance is untouched and the order stays unpaid in its new state, while the
            // confirm screen stays open.
            assertEquals(o.createdFee - 1, m.balance);
            assertEquals(0, o.payStatus);
            assertEquals(Store.S_NEW, o.state);
        } finally {
            m.balance = saved;
        }
    }
}
