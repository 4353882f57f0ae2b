/*
 * Opens the product chooser from the order form's product row, picks a product, and checks what
 * the form receives back through answer. A catalogue product is chosen by category in the left
 * list and then by model in the right list. The order created with it keeps the product id, and
 * once submitted its detail offers the part and method entries. With a customer id added to the
 * launching intent, the test picks directly from the right list, and the form also receives a
 * purchase date and a warranty state.
 */
package com.lorvevel.hemu.merchant.main.order.product;

import static com.lorvevel.hemu.merchant.main.order.add.CreateOrderTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.main.order.OrderActions;
import com.lorvevel.hemu.merchant.main.order.add.AddOrderActivity;
import com.lorvevel.hemu.merchant.main.order.add.ConfirmAddOrderActivity;
import com.lorvevel.hemu.merchant.main.order.add.CreateOrderTest;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Choose a product for the order from the form's product row; the order then carries it. */
public class ChooseProductTest extends OrderActions {

    private static RecyclerView filled(ChooseProductActivity c, int id, int rows) {
        RecyclerView rv = view(c, id);
        // Returns the list once its adapter holds at least rows entries, so a following tap can
        // find its text.
        waitUntil(() -> rv.getAdapter().getItemCount() >= rows);
        return rv;
    }

    private static String text(AddOrderActivity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    @Test
    public void anOrderCreatedWithACatalogueProductOffersItsPartsAndDocs() {
        AddOrderActivity add = CreateOrderTest.form();
        click(add, R.id.add_order_choose_product_layout);
        ChooseProductActivity choose = next(add, ChooseProductActivity.class);
        tap(filled(choose, R.id.choose_product_left_recycler, 5), "空调");
        tap(filled(choose, R.id.choose_product_right_recycler, 2), "格力 空调 KFR-35GW");
        // Tapping a model finishes the chooser at once, and answer then passes its result to the
        // form.
        assertTrue(choose.isFinishing());
        answer(add, choose);
        assertEquals("格力 空调 KFR-35GW", text(add, R.id.add_order_choose_product));

        ConfirmAddOrderActivity confirm = CreateOrderTest.created(add, "王五");
        // The new order is the last one in the store.
        Store.Order o = backend.store().orders.get(backend.store().orders.size() - 1);
        assertEquals("101", o.productId);
        click(confirm, R.id.add_order_submit);
        // Waits until submitting sets payStatus to 1 before opening the detail and reading the
        // actions it offers.
        waitUntil(() -> o.payStatus == 1);
        List<String> offered = offered(detail(o, "[\"check_part\"]"));
        assertTrue(offered.containsAll(Arrays.asList("申请配件", "安装维修方法")));
    }

    @Test
    public void aClientsOwnProductAlsoFillsThePurchaseDateAndWarranty() {
        AddOrderActivity add = CreateOrderTest.form();
        click(add, R.id.add_order_choose_product_layout);
        // The form's intent is taken without being launched, so the customer id can be added
        // before the chooser is started by hand.
        Intent asked = shadowOf(add).getNextStartedActivity();
        asked.putExtra("customer_id", "1");
        ChooseProductActivity choose = launch(ChooseProductActivity.class, asked);
        // Here the right list is tapped without a category being chosen in the left list.
        tap(filled(choose, R.id.choose_product_right_recycler, 2), "格力 空调 KFR-72LW");
        waitUntil(choose::isFinishing);
        answer(add, choose);
        assertEquals("格力 空调 KFR-72LW", text(add, R.id.add_order_choose_product));
        // Choosing the client's own product fills the purchase date and warranty rows as well as
        // the product name.
        assertEquals("2021-07-15", text(add, R.id.add_order_buy_time));
        assertEquals("保外", text(add, R.id.add_order_state));
    }
}
