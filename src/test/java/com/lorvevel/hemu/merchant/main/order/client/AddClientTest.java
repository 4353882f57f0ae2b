/*
 * Walks AddClientActivity, reached from the add-order form, through its submit checks. Each
 * submit's latest toast names the first field that fails. The first test therefore fills the
 * fields one at a time and expects them in turn: name, mobile format, region, then detailed
 * address. The second test fills every field, using a region whose third level is a street, and
 * submits. It then passes the result back to the form and checks that the form shows the client
 * name.
 */
package com.lorvevel.hemu.merchant.main.order.client;

import static com.lorvevel.hemu.merchant.main.order.add.CreateOrderTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.main.order.add.AddOrderActivity;
import com.lorvevel.hemu.merchant.main.order.add.CreateOrderTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The client screen's checks, in the order AddClientPresenter makes them. */
public class AddClientTest extends AppTest {

    /**
     * Clicks submit and returns the latest toast's text. If a submit raises no new toast, the text
     * returned is that of an earlier toast.
     */
    private static String submit(AddClientActivity c) {
        click(c, R.id.add_client_submit);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void eachMissingOrMalformedFieldIsRefusedInTurn() {
        AddOrderActivity add = CreateOrderTest.form();
        click(add, R.id.add_order_client_name_layout);
        AddClientActivity c = next(add, AddClientActivity.class);
        assertEquals("请输入姓名", submit(c));
        ((EditText) view(c, R.id.add_client_name_et)).setText("  ");
        // A name of only spaces gets the same refusal as an empty one.
        assertEquals("请输入姓名", submit(c));
        ((EditText) view(c, R.id.add_client_name_et)).setText("张三");
        ((EditText) view(c, R.id.add_client_mobile_et)).setText("12912345678");
        // Eleven digits alone don't pass: this 129 number is refused, while the 139 number below
        // gets past the mobile check.
        assertEquals("请输入正确手机号码", submit(c));
        ((EditText) view(c, R.id.add_client_mobile_et)).setText("13912345678");
        assertEquals("请选择地区信息", submit(c));
        CreateOrderTest.region(c, "江苏省", "南京市", "玄武区");
        assertEquals("请填写详细地址", submit(c));
        // While a check fails, the screen stays open.
        assertFalse(c.isFinishing());
    }

    @Test
    public void aClientInACityThatHadNoDistrictsIsSavedWithItsDistrict() {
        AddOrderActivity add = CreateOrderTest.form();
        click(add, R.id.add_order_client_name_layout);
        AddClientActivity c = next(add, AddClientActivity.class);
        ((EditText) view(c, R.id.add_client_name_et)).setText("钱七");
        ((EditText) view(c, R.id.add_client_mobile_et)).setText("13912345678");
        // The third level of the region can be a street rather than a district, and the client is
        // still saved.
        CreateOrderTest.region(c, "广东省", "东莞市", "莞城街道");
        ((EditText) view(c, R.id.add_client_detail_address_et)).setText("东城路1号");
        click(c, R.id.add_client_submit);
        assertTrue(c.isFinishing());
        // Delivers the client screen's result to the add-order form, after which the form's name
        // row shows the client.
        answer(add, c);
        assertEquals("钱七", ((android.widget.TextView) view(add, R.id.add_order_client_name)).getText().toString());
    }
}
