/*
 * Sets the backend's upgrade answer to version 2.0.0, optional or forced, and follows
 * MainActivity's start-up check to the confirm dialog. The optional case runs UpdateService on the
 * download intent and checks the progress notification, the downloaded bytes and the install
 * request. The forced case checks that the dialog cannot be dismissed and that back leaves the app
 * on the second press. A last test feeds updateApk answers that must show nothing.
 */
package com.lorvevel.hemu.merchant.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.constant.Constant;
import com.lorvevel.hemu.merchant.entity.UpgradeData;
import com.lorvevel.hemu.merchant.fragment.ConfirmDialogFragment;
import com.lorvevel.hemu.merchant.service.UpdateService;
import com.lorvevel.hemu.merchant.utils.GUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** App upgrade, from MainActivity's start: the server's newer version → the confirm dialog → UpdateService. */
public class UpgradeTest extends AppTest {

    @After
    public void noUpgrade() {
        // The backend is static and shared by every test, so the upgrade answer is cleared here or
        // any later test that starts MainActivity would meet the dialog.
        backend.setUpgrade(null, false);
    }

    private static ConfirmDialogFragment upgradeDialog(boolean force) {
        backend.setUpgrade("2.0.0", force);
        // MainActivity runs the upgrade check as it starts, and it needs a logged-in account to do
        // so.
        loggedIn();
        MainActivity main = launch(MainActivity.class);
        // The dialog is added once the check's answer comes back; the extra idle runs any
        // main-thread work still queued before the fragment is returned.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.TAG) != null);
        shadowOf(Looper.getMainLooper()).idle();
        return (ConfirmDialogFragment) main.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.TAG);
    }

    private static String url() {
        // The address UpdateService must be started with: the backend's base URL plus the 2.0.0
        // file name.
        return backend.url() + "download/hemu-merchant-2.0.0.apk";
    }

    @Test
    public void aNewerVersionIsOfferedAndUpdateServiceDownloadsTheServedFileWithProgressAndAsksToInstallIt()
            throws Exception {
        ConfirmDialogFragment d = upgradeDialog(false);
        // The optional dialog shows a title, the server's description, a decline button and the
        // update button, in that order.
        assertEquals(Arrays.asList("更新", backend.store().upgradeDesc(), "暂不升级", "立即更新"), texts(d.getView()));
        d.getView().findViewById(R.id.button_positive).performClick();
        Intent start = shadowOf(app()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
        assertEquals(url(), start.getStringExtra("url"));

        // SDCARD_PATH was fixed when Constant was loaded, maybe under an earlier test's storage, since removed.
        new File(Constant.SDCARD_PATH).getParentFile().mkdirs();
        // Runs the intent service by hand with the start intent the dialog sent.
        Robolectric.buildIntentService(UpdateService.class, start).create().handleIntent();
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Keeps the first notification, the progress one, so its view can be read after the
        // download ends.
        Notification progress = shadowOf(nm).getAllNotifications().get(0);
        // The install screen is requested only after the download completes.
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file named by the install intent must hold exactly the APK bytes the backend served.
        assertArrayEquals(backend.store().apkBytes(), Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        // Applies the notification's RemoteViews into a real view, so its texts and progress bar
        // can be read.
        View shown = progress.contentView.apply(app(), new FrameLayout(app()));
        assertTrue(texts(shown).contains("已下载100%"));
        assertEquals(100, ((ProgressBar) shown.findViewById(R.id.update_pbDownload)).getProgress());
        // The progress notification is removed once the download has finished.
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }

    @Test
    public void aForcedUpdateLeavesNoWayButUpdatingOrLeavingTheApp() {
        ConfirmDialogFragment d = upgradeDialog(true);
        MainActivity main = (MainActivity) d.getActivity();
        // A forced answer sets pushIsForce on the application.
        assertTrue(main.application.pushIsForce);
        assertEquals(Arrays.asList("更新版本", backend.store().upgradeDesc(), "立即更新"), texts(d.getView()));
        // The forced dialog has no decline button and ignores touches outside it.
        assertFalse(shadowOf(d.getDialog()).isCancelableOnTouchOutside());
        d.getView().findViewById(R.id.button_positive).performClick();
        // Tapping update keeps the dialog showing, replaces its message with a downloading notice
        // and still starts the download service.
        assertEquals("正在下载，请稍后...", texts(d.getView()).get(1));
        assertTrue(d.getDialog().isShowing());
        assertEquals(url(), shadowOf(app()).getNextStartedService().getStringExtra("url"));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // The first back press only toasts and keeps the dialog; the second one finishes
        // MainActivity.
        d.getDialog().dispatchKeyEvent(back);
        assertTrue(d.getDialog().isShowing());
        assertEquals("再按一次退出APP", ShadowToast.getTextOfLatestToast());
        d.getDialog().dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void theSameVersionOrAnAnswerThatSaysNoAlertShowsNoDialog() {
        loggedIn();
        MainActivity main = launch(MainActivity.class);
        UpgradeData same = new UpgradeData();
        // Equal to the installed version, so even with isForce "1" no dialog follows.
        same.setVersion(GUtil.getCurrentVersion(main));
        same.setIsForce("1");
        UpgradeData noAlert = new UpgradeData();
        noAlert.setVersion("2.0.0");
        // A newer version but with isAlert "1", which also shows no dialog.
        noAlert.setIsAlert("1");
        main.updateApk(same);
        main.updateApk(noAlert);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.TAG));
        // Neither answer sets the force flag.
        assertFalse(main.application.pushIsForce);
    }
}
