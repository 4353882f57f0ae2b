/*
 * Walks from the order form to the add-client screen and into region selection, checking each
 * level's row count against the database the app ships. It also checks that back steps up one
 * level instead of closing the screen, and that the chosen province, city and area reach the
 * client screen joined by spaces.
 */
package com.lorvevel.hemu.merchant.activity;

import static com.lorvevel.hemu.merchant.main.order.add.CreateOrderTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.main.order.add.AddOrderActivity;
import com.lorvevel.hemu.merchant.main.order.add.CreateOrderTest;
import com.lorvevel.hemu.merchant.main.order.client.AddClientActivity;

import org.junit.Test;

/** Pick a client's region, province → city → area, from the database the app ships. */
public class RegionSelectTest extends AppTest {

    @Test
    public void theLevelsComeFromTheShippedDatabaseAndBackStepsUpOneLevel() {
        AddOrderActivity add = CreateOrderTest.form();
        click(add, R.id.add_order_client_name_layout);
        AddClientActivity client = next(add, AddClientActivity.class);
        click(client, R.id.add_client_address_layout);
        RegionSelectActivity region = next(client, RegionSelectActivity.class);
        RecyclerView list = view(region, R.id.recyclerview_list);
        // Three provinces at the top level; Zhejiang also lists three cities below it.
        assertEquals(3, list.getAdapter().getItemCount());
        tap(list, "浙江省");
        assertEquals(3, list.getAdapter().getItemCount());
        // Back from the city level returns to the provinces, so the screen stays open and Jiangsu
        // can be tapped next.
        region.onBackPressed();
        assertFalse(region.isFinishing());
        tap(list, "江苏省");
        tap(list, "南京市");
        // Nanjing lists four areas.
        assertEquals(4, list.getAdapter().getItemCount());
        tap(list, "秦淮区");
        // Tapping an area ends the selection with a result, which answer hands to the client
        // screen.
        answer(client, region);
        assertEquals("江苏省 南京市 秦淮区", ((TextView) view(client, R.id.add_client_address)).getText().toString());
    }
}
