/*
 * Tests creating a work order from the home tab's add entry. The helpers drive the form as a user
 * does. form opens it and waits for the categories request. client fills the client screen and the
 * region picker and hands the result back. choose taps a row until its list dialog appears, then
 * picks an entry. created fills everything and submits, returning the confirm screen, which
 * PayOrderTest reuses. The tests cover creating an order, editing that same order from the confirm
 * screen's back key, the server refusing an edit once the order is paid, the service info screen,
 * and the order of the form's required checks.
 */
package com.lorvevel.hemu.merchant.main.order.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.MainActivity;
import com.lorvevel.hemu.merchant.activity.RegionSelectActivity;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.main.order.client.AddClientActivity;
import com.lorvevel.hemu.merchant.widget.GTitleBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Create a work order from the home tab's add entry, then change it from the confirm screen's way back. */
public class CreateOrderTest extends AppTest {

    /** The form as the home tab's add entry opens it, once its categories have arrived. */
    public static AddOrderActivity form() {
        loggedIn();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.home_add_order_layout);
        AddOrderActivity add = next(main, AddOrderActivity.class);
        // Waiting only proves that the categories were requested; choose still retries its tap in
        // case the list has not arrived yet.
        waitUntil(() -> backend.requestCount("merchant/cates") > 0);
        return add;
    }

    /** Taps a view; the main looper then runs what the tap posted (ButterKnife re-enables taps so). */
    public static void click(android.app.Activity a, int id) {
        view(a, id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Adds the client through the client screen and the region picker. */
    static void client(AddOrderActivity add, String name, String mobile) {
        click(add, R.id.add_order_client_name_layout);
        AddClientActivity client = next(add, AddClientActivity.class);
        ((EditText) view(client, R.id.add_client_name_et)).setText(name);
        ((EditText) view(client, R.id.add_client_mobile_et)).setText(mobile);
        region(client, "江苏省", "南京市", "玄武区");
        ((EditText) view(client, R.id.add_client_detail_address_et)).setText("中山路1号");
        click(client, R.id.add_client_submit);
        // answer passes the client screen's result back to the form; without it the form never
        // sees the client.
        answer(add, client);
    }

    /** Picks province, city and district in the region picker the client screen opens. */
    public static void region(AddClientActivity client, String... names) {
        click(client, R.id.add_client_address_layout);
        // The region picker is taken from what the client screen started, and its result goes back
        // the same way once the names are tapped.
        RegionSelectActivity region = next(client, RegionSelectActivity.class);
        for (String name : names) {
            tap(view(region, R.id.recyclerview_list), name);
        }
        answer(client, region);
    }

    /** Taps a row (again after a while if no list came: the form ignores taps until its lists arrive) and picks an entry. */
    static void choose(AddOrderActivity add, int row, String entry) {
        // One-element arrays let the polling lambda keep the dialog it found and the time of its
        // last tap between polls.
        Fragment[] shown = new Fragment[1];
        long[] tapped = {0};
        waitUntil(() -> {
            shown[0] = add.getSupportFragmentManager().findFragmentByTag("di");
            // A tap happens only when no dialog shows and more than 500 ms have passed since the
            // last tap. The first poll taps at once because tapped[0] starts at 0; after that at
            // most one tap is made every 500 ms.
            if (shown[0] == null && System.currentTimeMillis() - tapped[0] > 500) {
                click(add, row);
                tapped[0] = System.currentTimeMillis();
            }
            // The view is required too, because the fragment can be registered before its view
            // exists.
            return shown[0] != null && shown[0].getView() != null;
        });
        tap(shown[0].getView(), entry);
        // Picking an entry must close the list dialog.
        assertNull(add.getSupportFragmentManager().findFragmentByTag("di"));
    }

    /** Fills every part of the form and submits it: the confirm screen it opens. */
    public static ConfirmAddOrderActivity created(String name) {
        return created(form(), name);
    }

    /** Fills the rest of the form and submits it. */
    public static ConfirmAddOrderActivity created(AddOrderActivity add, String name) {
        client(add, name, "13912345678");
        choose(add, R.id.add_order_product_layout, "空调");
        choose(add, R.id.add_order_product_standard_layout, "挂机1.5匹");
        choose(add, R.id.add_order_service_content_layout, firstProject());
        choose(add, R.id.add_order_state_layout, "保内");
        click(add, R.id.add_order_submit);
        return next(add, ConfirmAddOrderActivity.class);
    }

    static String firstProject() {
        // The service entry is the first project the store lists for standard_id "11", so the test
        // does not hard-code its name.
        return (String) Store.where(backend.store().projects, "standard_id", "11").get(0).get("name");
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    @Test
    public void aFilledFormCreatesTheOrderAndGoingBackEditsTheSameOrder() {
        AddOrderActivity add = form();
        client(add, "张三", "13912345678");
        assertEquals("张三", text(add, R.id.add_order_client_name));
        choose(add, R.id.add_order_product_layout, "空调");
        choose(add, R.id.add_order_product_standard_layout, "挂机1.5匹");
        choose(add, R.id.add_order_service_content_layout, firstProject());
        click(add, R.id.add_order_buy_time_layout);
        java.util.List<Fragment> shown = add.getSupportFragmentManager().getFragments();
        // The date dialog is the last fragment added, since the tap just showed it.
        Fragment date = shown.get(shown.size() - 1);
        ((DatePicker) date.getView().findViewById(R.id.dialog_date_picker)).updateDate(2024, 2, 5);
        date.getView().findViewById(R.id.base_dialog_ok).performClick();
        assertEquals("2024-3-5", text(add, R.id.add_order_buy_time));
        choose(add, R.id.add_order_state_layout, "保外");
        ((EditText) view(add, R.id.add_order_service_info)).setText("不制冷");
        // Counting the orders before submitting makes "exactly one more" the proof that an order
        // was created.
        int before = backend.store().orders.size();
        click(add, R.id.add_order_submit);

        ConfirmAddOrderActivity confirm = next(add, ConfirmAddOrderActivity.class);
        assertEquals("创建工单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, backend.store().orders.size());
        // The created order is appended at the end of the store's list.
        Store.Order o = backend.store().orders.get(backend.store().orders.size() - 1);
        assertEquals("张三", o.customerName);
        // fullAddress joins province, city, district and detail with no separator.
        assertEquals("江苏省南京市玄武区中山路1号", o.fullAddress());
        // Choosing 保外 must store orderType 1.
        assertEquals(1, o.orderType);
        assertEquals("2024-3-5", o.buyTime);
        assertTrue(texts(confirm.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "张三", "[空调]挂机1.5匹", "2024-3-5", "保外", "不制冷", firstProject())));

        // The back key on the confirm screen returns to the form, which must then label its submit
        // as an edit (修改工单).
        confirm.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        answer(add, confirm);
        assertEquals("修改工单", text(add, R.id.add_order_submit));
        ((EditText) view(add, R.id.add_order_service_info)).setText("漏水");
        click(add, R.id.add_order_submit);
        confirm = next(add, ConfirmAddOrderActivity.class);
        // The second submit changes the same order object o and sends one edit request for its id,
        // and the order count stays the same.
        assertEquals(before + 1, backend.store().orders.size());
        assertEquals("漏水", o.orderDesc);
        assertEquals(1, backend.requestCount("merchant/order/edit/" + o.id));

        // Once the order is paid (here: meanwhile) the server refuses the edit, and the form shows why.
        confirm.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        answer(add, confirm);
        // Marking the order paid makes the backend refuse the next edit.
        o.payStatus = 1;
        click(add, R.id.add_order_submit);
        waitUntil(() -> "工单已支付，不能修改".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal no confirm screen is started.
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void theServiceInfoScreenReturnsItsTextToTheForm() {
        AddOrderActivity add = form();
        ((EditText) view(add, R.id.add_order_service_info)).setText("旧");
        click(add, R.id.add_order_service_info_layout);
        ClientServiceInfoActivity info = next(add, ClientServiceInfoActivity.class);
        EditText et = view(info, R.id.services_info_et);
        assertEquals("旧", et.getText().toString());
        // Padded text must come back to the form trimmed.
        et.setText("  上门前请电话联系  ");
        ((GTitleBar) view(info, R.id.title_bar)).getRightView().performClick();
        answer(add, info);
        assertEquals("上门前请电话联系", text(add, R.id.add_order_service_info));
    }

    @Test
    public void theFormAsksForEachRequiredChoiceInTurnAndSendsNothingUntilComplete() {
        AddOrderActivity add = form();
        // Clearing the recorded requests makes the zero count at the end cover only these
        // validation taps.
        backend.clearRequests();
        // The standard row refuses to open before a category is chosen.
        click(add, R.id.add_order_product_standard_layout);
        assertEquals("请先选择品类", ShadowToast.getTextOfLatestToast());
        // Submit reports the first missing requirement in turn: client, then category, then
        // standard.
        click(add, R.id.add_order_submit);
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        client(add, "李四", "13912345678");
        click(add, R.id.add_order_submit);
        assertEquals("请选择产品品类", ShadowToast.getTextOfLatestToast());
        choose(add, R.id.add_order_product_layout, "空调");
        // The service content row refuses to open before a standard is chosen.
        click(add, R.id.add_order_service_content_layout);
        assertEquals("请先选择产品规格", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(add, R.id.add_order_submit);
        assertEquals("请选择产品规格", ShadowToast.getTextOfLatestToast());
        // The sum must be zero, so these steps created no order and fetched no standards.
        assertEquals(0, backend.requestCount("order/create") + backend.requestCount("standards"));
        assertNull(shadowOf(add).getNextStartedActivity());
    }
}
