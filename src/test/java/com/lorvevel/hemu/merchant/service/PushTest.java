/*
 * Feeds pass-through messages to the running app in the form the push service delivers them. It
 * then checks the notifications, speech, screens and stored token that follow. running logs in,
 * moves from the splash to MainActivity and lets two seconds pass so the push client id is stored;
 * push builds the JSON message, delivers it and advances the clock. Type 1005 order pushes post a
 * notification and are spoken when speaker is 1 and voice is on, and the notification opens the
 * order's detail in the MainActivity already running. Type 1000 clears the token, and in the
 * foreground it also opens the phone log-in screen.
 */
package com.lorvevel.hemu.merchant.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.speech.tts.TextToSpeech;
import android.widget.Switch;
import android.widget.TabHost;

import com.igexin.sdk.PushManager;
import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.LoginMobileActivity;
import com.lorvevel.hemu.merchant.activity.MainActivity;
import com.lorvevel.hemu.merchant.activity.SplashActivity;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.main.operation.SettingActivity;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** Pushes, from the push service's callback into the running app: order pushes, forced log-out, the rules they rest on. */
public class PushTest extends AppTest {

    /** The app started logged in (splash → main screen) with its push SDK started and its client id received. */
    private static MainActivity running() {
        loggedIn();
        MainActivity main = next(launch(SplashActivity.class), MainActivity.class);
        // Two seconds of main-looper time let the push SDK start and deliver the client id before
        // it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(prefs().getClientId());
        return main;
    }

    /** The push service hands the app a pass-through message (JSON with non-ASCII escaped, as bytes). */
    private static void push(String... keysAndValues) {
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.append(i == 0 ? "" : ",").append('"').append(keysAndValues[i]).append("\":\"");
            for (char c : keysAndValues[i + 1].toCharArray()) {
                json.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
            }
            json.append('"');
        }
        assertTrue(PushManager.deliver(app(), json.append('}').toString().getBytes()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); // each notification is keyed by its time
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static String spoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Returns null when no TextToSpeech was ever created, so tests can assert that nothing was
        // spoken.
        return tts == null ? null : shadowOf(tts).getLastSpokenText();
    }

    @Test
    public void anOrderPushNotifiesSpeaksAndItsTapOpensThatOrderWithItsMessageInTheRunningMainScreen() {
        MainActivity running = running();
        Store st = backend.store();
        Store.SysMsg msg = null;
        // Keeps the last of the merchant's system messages with msgType 1, so the push carries a
        // real order id and message id.
        for (Store.SysMsg m : st.messagesOf(st.merchant().id)) {
            msg = m.msgType == 1 ? m : msg;
        }
        push("type", "1005", "content", "您有新工单", "order_id", msg.orderId, "msg_id", String.valueOf(msg.id),
                "speaker", "1", "speaker_text", "您有新的工单，请及时处理");
        // One order push gives one notification with the push's content as its text, and speaks
        // its speaker_text.
        assertEquals(1, notifications().size());
        Notification n = notifications().get(0);
        assertEquals("您有新工单", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("您有新的工单，请及时处理", spoken());

        // The notification's saved intent is relaunched through the splash, as a tap on it would
        // do.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        MainActivity main = next(launch(SplashActivity.class, tap), MainActivity.class);
        // The main screen that was already running is reused, and no new one is started.
        assertSame(running, main);
        // One second of looper time lets the main screen go on to open the detail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        OrderDetailActivity detail = next(main, OrderDetailActivity.class);
        assertEquals(msg.orderId, detail.getIntent().getStringExtra("orderId"));
        assertEquals(String.valueOf(msg.id), detail.getIntent().getStringExtra("msg_id"));
        String path = "/api/v1/order/" + msg.orderId + "?msg_id=" + msg.id;
        // The detail fetches the order once, with the msg_id appended to the path.
        waitUntil(() -> backend.requestCount(path) == 1);
        // Requests carry the stored client id as device_id.
        assertTrue(backend.requestCount("device_id=" + prefs().getClientId()) > 0);
    }

    @Test
    public void withThePushSwitchOffAnOrderPushPostsAndSpeaksNothingUntilItIsOnAgain() {
        MainActivity main = running();
        ((TabHost) view(main, R.id.main_tabhost)).getTabWidget().getChildTabViewAt(3).performClick();
        // Tab 3 holds the settings entry, and idling runs the tab switch before the entry is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        view(main, R.id.linearlayout_ser_setting).performClick();
        Switch sw = view(next(main, SettingActivity.class), R.id.switch_push);
        // The first click turns pushes off, and the second click turns them back on.
        sw.performClick();
        push("type", "1005", "content", "关", "order_id", "1001", "speaker", "1", "speaker_text", "关");
        assertTrue(notifications().isEmpty());
        assertNull(spoken());
        sw.performClick();
        push("type", "1005", "content", "开", "order_id", "1001", "speaker", "1", "speaker_text", "开");
        assertEquals(1, notifications().size());
        assertEquals("开", spoken());
    }

    @Test
    public void aLogOutPushInTheForegroundClearsTheTokenAndOpensThePhoneScreenWithItsMessage() {
        MainActivity main = running();
        push("type", "1000", "content", "您的账号已在其他设备登录");
        // A log-out push empties the stored token and still posts one notification.
        assertEquals("", prefs().getAccessToken());
        assertEquals(1, notifications().size());
        // In the foreground the phone log-in screen is started, the push content is shown as a
        // toast and the main screen finishes.
        Intent login = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginMobileActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("您的账号已在其他设备登录", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aLogOutPushInTheBackgroundOnlyClearsTheTokenAndNotifies() {
        MainActivity main = running();
        // Reporting the app's own process with cached importance makes the app appear to be in the
        // background.
        ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo(app().getPackageName(),
                Process.myPid(), null);
        p.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(p));
        push("type", "1000", "content", "您的账号已在其他设备登录");
        assertEquals("", prefs().getAccessToken());
        assertEquals(1, notifications().size());
        // In the background no screen is started and the main screen stays open.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void withoutATokenAPushIsIgnored() {
        running();
        // With the token emptied after start-up, neither an order push nor a log-out push has any
        // visible effect.
        prefs().setAccessToken("");
        push("type", "1005", "content", "您有新工单", "order_id", "1001", "speaker", "1", "speaker_text", "新工单");
        push("type", "1000", "content", "下线");
        assertTrue(notifications().isEmpty());
        assertNull(spoken());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void onlyOrderPushesWithSpeakerOneAndVoiceOnAreSpokenAndOtherTypesAreIgnored() {
        running();
        // A push with speaker 0 is not spoken, and the next push has speaker 1 but voice turned
        // off, so it is not spoken either; both are still notified.
        push("type", "1005", "content", "a", "order_id", "1001", "speaker", "0", "speaker_text", "不播报");
        prefs().setIsVoice(false);
        push("type", "1005", "content", "b", "order_id", "1001", "speaker", "1", "speaker_text", "声音已关");
        assertNull(spoken());
        assertEquals(2, notifications().size());
        // A type 1001 push adds no notification and leaves the token in place.
        push("type", "1001", "content", "公告");
        assertEquals(2, notifications().size());
        assertFalse(prefs().getAccessToken().isEmpty());
    }
}
