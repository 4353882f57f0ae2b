/*
 * Tests the settings screen opened from MainActivity's tab at index 3, and supplies helpers that
 * other tests reuse. myTab logs in, launches MainActivity and selects that tab. settings taps the
 * settings row and takes the started SettingActivity. dialog looks up the confirm dialog by its
 * tag, so a closed dialog reads as null. The tests cover logout through the dialog, the callback
 * tags of its buttons, the dialog surviving a recreate, and the push and sound switches keeping
 * separate stored values.
 */
package com.lorvevel.hemu.merchant.main.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.Switch;
import android.widget.TabHost;

import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.LoginMobileActivity;
import com.lorvevel.hemu.merchant.activity.MainActivity;
import com.lorvevel.hemu.merchant.fragment.ConfirmDialogFragment;
import com.lorvevel.hemu.merchant.main.order.RecentOrderDao;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailData;
import com.lorvevel.hemu.merchant.utils.ConfirmDialogUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Settings, from MainActivity's "我的" tab: log out through the confirm dialog, push and voice switches. */
public class SettingTest extends AppTest {

    /** Logged in, MainActivity on its "我的" tab. */
    static MainActivity myTab() {
        loggedIn();
        MainActivity main = launch(MainActivity.class);
        ((TabHost) view(main, R.id.main_tabhost)).getTabWidget().getChildTabViewAt(3).performClick();
        // Idling runs what the tab click posted, so the tab's rows exist before a caller taps
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static SettingActivity settings(MainActivity main) {
        view(main, R.id.linearlayout_ser_setting).performClick();
        return next(main, SettingActivity.class);
    }

    static ConfirmDialogFragment dialog(FragmentActivity a) {
        // The idle commits a dialog that a click has just shown before the lookup; after a
        // dismissal the lookup returns null, which the tests use as proof that the dialog closed.
        shadowOf(Looper.getMainLooper()).idle();
        return (ConfirmDialogFragment) a.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.TAG);
    }

    @Test
    public void loggingOutClearsTheSessionAndStarsAndTheMainScreenGivesWayToThePhoneScreen() {
        MainActivity main = myTab();
        SettingActivity s = settings(main);
        // A non-empty permission is set so the test can see logout reset it.
        prefs().setPermission("worker_service");
        // A starred row is put into the local RecentOrderDao table so the test can check that
        // logout empties it.
        RecentOrderDao stars = new RecentOrderDao(app());
        OrderDetailData starred = new OrderDetailData();
        starred.id = "1001";
        stars.add(starred);
        view(s, R.id.button_logout).performClick();
        assertTrue(texts(dialog(s).getView()).containsAll(Arrays.asList("是否退出登录？", "取消", "退出")));
        dialog(s).getView().findViewById(R.id.button_positive).performClick();
        // Logout must leave the token and the permission as empty strings, not null.
        assertEquals("", prefs().getAccessToken());
        assertEquals("", prefs().getPermission());
        assertTrue(stars.queryForAll().isEmpty());
        assertTrue(s.isFinishing());
        // SettingActivity finishes with RESULT_OK; answer hands that result to MainActivity, which
        // must then start LoginMobileActivity and finish itself.
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        answer(main, s);
        next(main, LoginMobileActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void theLogoutDialogAnswersTag0ForCancelAndTag2ForExit() {
        SettingActivity s = settings(myTab());
        String token = prefs().getAccessToken();
        view(s, R.id.button_logout).performClick();
        dialog(s).getView().findViewById(R.id.button_negative).performClick();
        // Cancel must dismiss the dialog and leave the stored token and the screen as they were.
        assertNull(dialog(s));
        assertEquals(token, prefs().getAccessToken());
        assertFalse(s.isFinishing());
        List<String> got = new ArrayList<>();
        // Each pass shows a fresh logout dialog whose listener records "tag:button", then taps one
        // button. Negative is tapped before positive, which gives the expected order in got.
        for (int button : new int[]{R.id.button_negative, R.id.button_positive}) {
            ConfirmDialogUtil.showLogout(s, (args, tag, btn) -> got.add(tag + ":" + btn));
            dialog(s).getView().findViewById(button).performClick();
            assertNull(dialog(s));
        }
        String tag = ConfirmDialogFragment.TAG;
        // Cancel is reported as button 0 and exit as button 2, both under the dialog's own TAG.
        assertEquals(Arrays.asList(tag + ":0", tag + ":2"), got);
    }

    @Test
    public void theLogoutDialogRecreatedByARotationClosesOnItsButton() throws Exception {
        SettingActivity s = settings(myTab());
        view(s, R.id.button_logout).performClick();
        // recreate stands in for a rotation. The fragment manager restores the dialog into the new
        // SettingActivity, which alive(...) finds, and the restored dialog's button must still
        // close it.
        s.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        SettingActivity again = alive(SettingActivity.class).get(0);
        dialog(again).getView().findViewById(R.id.button_positive).performClick();
        assertNull(dialog(again));
    }

    @Test
    public void theSwitchesKeepTheirOwnValuesWhenTheScreenOpensAgain() {
        SettingActivity s = settings(myTab());
        Switch push = view(s, R.id.switch_push);
        // By default both switches start on.
        assertTrue(push.isChecked());
        assertTrue(((Switch) view(s, R.id.switch_sound)).isChecked());
        // Only push is turned off before the screen closes; the fresh instance must show push off
        // and sound still on, so the two switches are stored separately.
        push.performClick();
        s.finish();
        SettingActivity again = launch(SettingActivity.class);
        assertFalse(((Switch) view(again, R.id.switch_push)).isChecked());
        assertTrue(((Switch) view(again, R.id.switch_sound)).isChecked());
        view(again, R.id.switch_sound).performClick();
        // A third instance must show sound off, so the toggle on the second instance was stored
        // too.
        assertFalse(((Switch) view(launch(SettingActivity.class), R.id.switch_sound)).isChecked());
    }
}
