/*
 * Checks the 安装维修方法 screens for an order's product, which the detail offers even with an empty
 * permission list. The screen holds a ViewPager of tabs, each listing the product's documents of
 * one type, fetched page by page from the backend's docs endpoint. Tapping a document opens
 * InstallDetailActivity with its full text and a video button, which opens WebViewActivity on a
 * backend page. Further tests check that the tabs reload after recreation and that loading more
 * after a failed first page makes the second page the whole list.
 */
package com.lorvevel.hemu.merchant.main.order.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.WebViewActivity;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.main.order.OrderActions;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailActivity;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The install and repair documents of an order's product, from its detail, and a document's video. */
public class InstallMethodTest extends OrderActions {

    @Test
    public void theProductsInstallDocumentOpensInFullWithItsVideo() {
        Store.Order o = order(Store.S_WAIT_ACCEPT);
        // The product id decides whose documents the screens request, as the 201/docs request
        // below shows.
        o.productId = "201";
        InstallMethodActivity m = action(detail(o, "[]"), "安装维修方法", InstallMethodActivity.class);
        tap(m, "EG8012B 安装方法");
        InstallDetailActivity d = next(m, InstallDetailActivity.class);
        assertTrue(shows(d, "EG8012B 安装方法"));
        assertTrue(texts(d.getWindow().getDecorView()).toString().contains("连接管路并试机"));
        // Checks that a page-1 request of type 2 was made for product 201's documents.
        assertTrue(backend.requests().toString().contains("201/docs?page=1&type=2"));
        view(d, R.id.watch_video_btn).performClick();
        WebViewActivity video = next(d, WebViewActivity.class);
        // The video address is the backend's base URL plus the document's page path.
        assertEquals(backend.url() + "pages/video5", video.getIntent().getStringExtra("url"));
    }

    @Test
    public void theTabsListTheProductsDocumentsAgainWhenTheScreenIsRecreated() throws Exception {
        Store.Order o = order(Store.S_WAIT_ACCEPT);
        o.productId = "201";
        InstallMethodActivity m = action(detail(o, "[]"), "安装维修方法", InstallMethodActivity.class);
        waitUntil(() -> shows(m, "EG8012B 安装方法"));
        // Recreation must rebuild both tabs' lists. The new instance is waited on until documents
        // of both kinds show.
        m.recreate();
        settle();
        InstallMethodActivity again = alive(InstallMethodActivity.class).get(0);
        waitUntil(() -> shows(again, "EG8012B 安装方法") && shows(again, "EG8012B 维修方法"));
    }

    @Test
    public void afterAFailedFirstPageLoadMoreTakesTheNextPageAsTheList() {
        Store.Order o = order(Store.S_WAIT_ACCEPT);
        o.productId = "201";
        List<Map<String, Object>> docs = backend.store().docs;
        for (int i = 0; i < 10; i++) { // the install tab's first page is full, its second has one
            Map<String, Object> doc = new LinkedHashMap<>(docs.get(0));
            // Each copy gets a new id and is tied to product 201, so all of them count toward the
            // install tab's pages.
            doc.put("id", "9" + i);
            doc.put("product_id", "201");
            docs.add(doc);
        }
        OrderDetailActivity d = detail(o, "[]");
        prefs().setAccessToken("stale"); // both tabs' first pages fail
        InstallMethodActivity m = action(d, "安装维修方法", InstallMethodActivity.class);
        // Logs in again after the screen has opened, so that only the first pages fail and page 2
        // can succeed.
        loggedIn();
        View tab = ((ViewPager) view(m, R.id.install_vp)).getChildAt(0);
        ((SwipeToLoadLayout) tab.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // Exactly one type-1 request for page 2 is expected.
        waitUntil(() -> backend.requestCount("docs?page=2&type=1") == 1);
        settle();
        // The second page holds one document. Since the first page failed, nothing else is in the
        // list and the adapter counts 1.
        assertEquals(1, ((RecyclerView) tab.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
    }
}
