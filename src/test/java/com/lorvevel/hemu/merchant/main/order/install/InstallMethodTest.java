package com.lorvevel.hemu.merchant.main.order.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.WebViewActivity;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.main.order.OrderActions;

import org.junit.Test;

/** The install and repair documents of an order's product, from its detail, and a document's video. */
public class InstallMethodTest extends OrderActions {

    @Test
    public void theProductsInstallDocumentOpensInFullWithItsVideo() {
        Store.Order o = order(Store.S_WAIT_ACCEPT);
        o.productId = "201";
        InstallMethodActivity m = action(detail(o, "[]"), "安装维修方法", InstallMethodActivity.class);
        tap(m, "EG8012B 安装方法");
        InstallDetailActivity d = next(m, InstallDetailActivity.class);
        assertTrue(shows(d, "EG8012B 安装方法"));
        assertTrue(texts(d.getWindow().getDecorView()).toString().contains("连接管路并试机"));
        assertTrue(backend.requests().toString().contains("201/docs?page=1&type=2"));
        view(d, R.id.watch_video_btn).performClick();
        WebViewActivity video = next(d, WebViewActivity.class);
        assertEquals(backend.url() + "pages/video5", video.getIntent().getStringExtra("url"));
    }

    @Test
    public void theTabsListTheProductsDocumentsAgainWhenTheScreenIsRecreated() throws Exception {
        Store.Order o = order(Store.S_WAIT_ACCEPT);
        o.productId = "201";
        InstallMethodActivity m = action(detail(o, "[]"), "安装维修方法", InstallMethodActivity.class);
        waitUntil(() -> shows(m, "EG8012B 安装方法"));
        m.recreate();
        settle();
        InstallMethodActivity again = alive(InstallMethodActivity.class).get(0);
        waitUntil(() -> shows(again, "EG8012B 安装方法") && shows(again, "EG8012B 维修方法"));
    }
}
