/*
 * Checks MainActivity's tab at index 3 against the test backend's merchant record: the balance,
 * the user and company names, the help page URL and the activity each row starts. myTab logs in,
 * launches MainActivity and selects that tab. opened clicks a row and returns the intent it
 * started, read from Robolectric's shadow. The support-call test waits until the app's system info
 * has loaded before tapping, because the dial number comes from it.
 */
package com.lorvevel.hemu.merchant.main.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TabHost;
import android.widget.TextView;

import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.MainActivity;
import com.lorvevel.hemu.merchant.activity.WebViewActivity;
import com.lorvevel.hemu.merchant.application.GApplication;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.fragment.ConfirmDialogFragment;
import com.lorvevel.hemu.merchant.main.my.consume.ConsumeActivity;
import com.lorvevel.hemu.merchant.main.my.recharge.RechargeActivity;
import com.lorvevel.hemu.merchant.main.operation.AboutActivity;
import com.lorvevel.hemu.merchant.main.operation.FeedbackActivity;
import com.lorvevel.hemu.merchant.main.operation.SettingActivity;

import org.junit.Test;

/** The "我的" tab: balance and names from the server, its rows, and the technical-support call. */
public class MyOperationTest extends AppTest {

    private static MainActivity myTab() {
        loggedIn();
        MainActivity main = launch(MainActivity.class);
        ((TabHost) view(main, R.id.main_tabhost)).getTabWidget().getChildTabViewAt(3).performClick();
        // Idles so the tab's views exist before the tests look them up.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Intent opened(MainActivity main, int row) {
        view(main, row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only
        // what this click started.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theTabShowsBalanceAndNamesAndItsRowsOpenTheirScreens() {
        Store.Merchant m = backend.store().merchant();
        MainActivity main = myTab();
        TextView balance = view(main, R.id.account_value);
        // The balance is polled because the account loads asynchronously, and it is compared after
        // formatting with Store.money.
        waitUntil(() -> Store.money(m.balance).equals(balance.getText().toString()));
        assertEquals(m.username, ((TextView) view(main, R.id.textview_user_name)).getText().toString());
        assertEquals(m.name, ((TextView) view(main, R.id.textview_company_name)).getText().toString());
        Intent help = opened(main, R.id.linearlayout_support);
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        // The help page is the backend's base URL plus pages/help, passed as the url extra.
        assertEquals(backend.url() + "pages/help", help.getStringExtra("url"));
        // rows and screens are parallel arrays: the row at index i must start screens[i].
        int[] rows = {R.id.linearlayout_ser_setting, R.id.linearlayout_feedback, R.id.linearlayout_about,
                R.id.linearlayout_consume, R.id.account_recharge};
        Class<?>[] screens = {SettingActivity.class, FeedbackActivity.class, AboutActivity.class,
                ConsumeActivity.class, RechargeActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), opened(main, rows[i]).getComponent().getClassName());
        }
    }

    @Test
    public void technicalSupportAsksFirstThenDialsTheServersNumber() {
        MainActivity main = myTab();
        waitUntil(() -> GApplication.getInstance().getSysInfo() != null);
        view(main, R.id.linearlayout_tel_support).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmDialogFragment dialog = (ConfirmDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(ConfirmDialogFragment.TAG);
        // Only the dialog's positive button is tapped; the dial intent is read after that.
        dialog.getView().findViewById(R.id.button_positive).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI is tel: followed by the store's technicalsMobile.
        assertEquals("tel:" + backend.store().technicalsMobile, dial.getDataString());
    }
}
