package com.lorvevel.hemu.merchant.main.order.install;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorvevel.hemu.merchant.main.order.OrderActions;

import org.junit.Test;

/** Install and repair documents of a product (no data in the app carries a product id, so it is started with one). */
public class InstallMethodTest extends OrderActions {

    @Test
    public void aProductsInstallDocumentOpensInFull() {
        loggedIn();
        InstallMethodActivity m = launch(InstallMethodActivity.class,
                new Intent(app(), InstallMethodActivity.class).putExtra("productId", "201"));
        tap(m, "EG8012B 安装方法");
        InstallDetailActivity d = next(m, InstallDetailActivity.class);
        assertTrue(shows(d, "EG8012B 安装方法"));
        assertTrue(texts(d.getWindow().getDecorView()).toString().contains("连接管路并试机"));
        assertTrue(backend.requests().toString().contains("docs?page=1&type=2"));
    }
}
