package com.lorvevel.hemu.merchant.main.order.client;

import static com.lorvevel.hemu.merchant.main.order.add.CreateOrderTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.main.order.add.AddOrderActivity;
import com.lorvevel.hemu.merchant.main.order.add.CreateOrderTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The client screen's checks, in the order AddClientPresenter makes them. */
public class AddClientTest extends AppTest {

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
        assertEquals("请输入姓名", submit(c));
        ((EditText) view(c, R.id.add_client_name_et)).setText("张三");
        ((EditText) view(c, R.id.add_client_mobile_et)).setText("12912345678");
        assertEquals("请输入正确手机号码", submit(c));
        ((EditText) view(c, R.id.add_client_mobile_et)).setText("13912345678");
        assertEquals("请选择地区信息", submit(c));
        CreateOrderTest.region(c);
        assertEquals("请填写详细地址", submit(c));
        assertFalse(c.isFinishing());
    }
}
