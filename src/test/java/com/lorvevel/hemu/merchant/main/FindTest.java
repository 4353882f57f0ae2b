/*
 * Logs in, opens MainActivity, switches to the third tab and checks that its WebView loaded the
 * backend's find page.
 */
package com.lorvevel.hemu.merchant.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.TabHost;

import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.MainActivity;
import com.lorvevel.hemu.merchant.application.GApplication;

import org.junit.Test;

/** The "发现" tab shows the page the server names as the merchant's find page. */
public class FindTest extends AppTest {

    @Test
    public void theFindTabShowsTheFindPage() {
        loggedIn();
        MainActivity main = launch(MainActivity.class);
        // Waits for the log-in user info before switching tabs.
        waitUntil(() -> GApplication.getInstance().getLoginUserInfo() != null);
        ((TabHost) view(main, R.id.main_tabhost)).getTabWidget().getChildTabViewAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(backend.url() + "pages/find", shadowOf((WebView) view(main, R.id.find_webview)).getLastLoadedUrl());
    }
}
