/*
 * Drives log-in through the real screens against the test backend, splash to phone screen to
 * password screen, and checks what each step leaves behind: the saved token, the permissions, the
 * tab count, toasts and counted requests. phoneScreen and passwordScreen build on each other, so
 * each test starts at the screen it needs. The last test calls the phone check directly, with no
 * screen at all.
 */
package com.lorvevel.hemu.merchant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.utils.GEditTextUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Log in by phone and password, from the phone screen the splash opens. */
public class LoginTest extends AppTest {

    private LoginMobileActivity phoneScreen() {
        SplashActivity splash = launch(SplashActivity.class);
        // The splash starts the next screen only after a delay; idling the main looper for five
        // seconds runs that delayed work, so next then finds the started intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return next(splash, LoginMobileActivity.class);
    }

    private LoginPwdActivity passwordScreen() {
        LoginMobileActivity phone = phoneScreen();
        ((EditText) view(phone, R.id.login_phone_edit)).setText(Store.MERCHANT_MOBILE);
        view(phone, R.id.login_phone_next_btn).performClick();
        LoginPwdActivity pwd = next(phone, LoginPwdActivity.class);
        // The number typed on the phone screen must reach the password screen unchanged.
        assertEquals(Store.MERCHANT_MOBILE, pwd.getMobile());
        return pwd;
    }

    @Test
    public void theSeededAccountLogsInToTheMainScreenAndKeepsItsToken() {
        LoginPwdActivity pwd = passwordScreen();
        ((EditText) view(pwd, R.id.login_pwd_edit)).setText(Store.MERCHANT_PASSWORD);
        view(pwd, R.id.login_pwd_btn).performClick();
        MainActivity main = next(pwd, MainActivity.class);
        // A successful log-in finishes the password screen as it opens MainActivity.
        assertTrue(pwd.isFinishing());
        assertFalse(prefs().getAccessToken().isEmpty());
        // The user permissions are filled in by the log-in, and the seeded account's list includes
        // handle_order.
        assertTrue(com.lorvevel.hemu.merchant.application.GApplication.getInstance().getUserPermissions().contains("handle_order"));
        assertEquals(4, main.fragmenttabhost.getTabWidget().getTabCount());
        assertTrue(backend.store().merchant() != null);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() {
        LoginPwdActivity pwd = passwordScreen();
        ((EditText) view(pwd, R.id.login_pwd_edit)).setText("wrong-password");
        view(pwd, R.id.login_pwd_btn).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        assertFalse(pwd.isFinishing());
        // A rejected password starts no screen, and the saved token stays the empty string rather
        // than null.
        assertNull(shadowOf(pwd).getNextStartedActivity());
        assertEquals("", prefs().getAccessToken());
    }

    @Test
    public void aMalformedNumberShowsTheFieldErrorAndSendsNothingWhileA19NumberIsAsked() {
        LoginMobileActivity phone = phoneScreen();
        EditText edit = view(phone, R.id.login_phone_edit);
        edit.setText("12345");
        // Clears the request log so the assertion below counts only what this click sent.
        backend.clearRequests();
        view(phone, R.id.login_phone_next_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // "12345" fails the phone check on the device, so the field shows the error and no
        // mobileverify request leaves.
        assertEquals("手机号不正确", edit.getError().toString());
        assertEquals(0, backend.requestCount("mobileverify"));
        assertNull(shadowOf(phone).getNextStartedActivity());
        // A well-formed number passes the check and reaches the server, which answers with the
        // unregistered-merchant toast after exactly one request.
        edit.setText("19912345678");
        view(phone, R.id.login_phone_next_btn).performClick();
        waitUntil(() -> "该手机号未注册商户".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.requestCount("mobileverify"));
    }

    @Test
    public void thePhonePatternTakesElevenDigitsFromThePrefixesItNames() {
        assertTrue(GEditTextUtil.checkPhone("13800000000"));
        // Surrounding spaces still pass; a 12 prefix and ten digits do not, and neither does an
        // empty string.
        assertTrue(GEditTextUtil.checkPhone(" 15912345678 "));
        assertFalse(GEditTextUtil.checkPhone("12800000000"));
        assertFalse(GEditTextUtil.checkPhone("1380000000"));
        assertFalse(GEditTextUtil.checkPhone(""));
    }
}
