/*
 * Launches the splash with no saved token, with a token the backend issued, and with one it never
 * issued, and checks which screen the splash opens next.
 */
package com.lorvevel.hemu.merchant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorvevel.hemu.merchant.AppTest;

import org.junit.Test;

import java.time.Duration;

/** Start-up from the launcher: the saved token decides between the phone screen and the main screen. */
public class StartTest extends AppTest {

    @Test
    public void withoutTokenTheSplashOpensThePhoneScreenAfterFiveSeconds() {
        SplashActivity splash = launch(SplashActivity.class);
        // Nothing starts until the five-second delay has run.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotNull(next(splash, LoginMobileActivity.class));
        // With no token saved, the stored value reads as the empty string.
        assertEquals("", prefs().getAccessToken());
    }

    @Test
    public void withAValidTokenTheSplashOpensTheMainScreen() {
        loggedIn();
        SplashActivity splash = launch(SplashActivity.class);
        MainActivity main = next(splash, MainActivity.class);
        // The user info arrives after MainActivity starts, so the tab count is read only once it
        // is set.
        waitUntil(() -> application().getLoginUserInfo() != null);
        assertEquals(4, main.fragmenttabhost.getTabWidget().getTabCount());
    }

    @Test
    public void withARejectedTokenTheSplashOpensThePhoneScreen() {
        // "stale" is a token the backend never issued, so the splash falls back to the phone
        // screen.
        prefs().setAccessToken("stale");
        SplashActivity splash = launch(SplashActivity.class);
        next(splash, LoginMobileActivity.class);
    }

    private static com.lorvevel.hemu.merchant.application.GApplication application() {
        return com.lorvevel.hemu.merchant.application.GApplication.getInstance();
    }
}
