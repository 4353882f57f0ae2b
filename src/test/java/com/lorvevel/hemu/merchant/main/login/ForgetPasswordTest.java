/*
 * Walks the forgotten-password flow: splash, phone entry, password screen, code screen and
 * new-password screen, with the test backend issuing and checking SMS codes. codeScreen reaches
 * the code screen from a fresh launch. sendCode requests a code, checks that the tip turned into a
 * countdown that can't be clicked, and returns the code the backend recorded for the number. Tests
 * change the merchant's stored password, so restorePassword puts it back after each one.
 */
package com.lorvevel.hemu.merchant.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.LoginMobileActivity;
import com.lorvevel.hemu.merchant.activity.LoginPwdActivity;
import com.lorvevel.hemu.merchant.activity.MainActivity;
import com.lorvevel.hemu.merchant.activity.SplashActivity;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.widget.GEditText;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Forgotten password, from the password screen reached from the phone screen. */
public class ForgetPasswordTest extends AppTest {
    /**
     * The merchant's own mobile, so the backend recognises the number at each step.
     */
    private static final String MOBILE = Store.MERCHANT_MOBILE;

    /**
     * Runs after each test so a changed password does not carry into later tests that log in with
     * the stored one.
     */
    @After
    public void restorePassword() {
        backend.store().merchant().password = Store.MERCHANT_PASSWORD;
    }

    private static LoginPwdActivity passwordScreen(LoginMobileActivity phone) {
        ((EditText) view(phone, R.id.login_phone_edit)).setText(MOBILE);
        view(phone, R.id.login_phone_next_btn).performClick();
        return next(phone, LoginPwdActivity.class);
    }

    private static ForgetCodeActivity codeScreen() {
        SplashActivity splash = launch(SplashActivity.class);
        // Runs the main looper's tasks due within five seconds, including the splash screen's move
        // to the phone screen, which next then picks up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        LoginPwdActivity pwd = passwordScreen(next(splash, LoginMobileActivity.class));
        view(pwd, R.id.login_pwd_forget).performClick();
        return next(pwd, ForgetCodeActivity.class);
    }

    private static TextView tip(GEditText field) {
        // The tip is a TextView inside the GEditText; it acts both as the send-code button and as
        // the countdown label.
        return field.findViewById(R.id.text_tip);
    }

    /** Types the number, taps the code field's tip and returns the code the server sent. */
    private static String sendCode(ForgetCodeActivity a) {
        ((GEditText) view(a, R.id.forget_mobile_et)).setText(MOBILE);
        GEditText code = view(a, R.id.forget_code_et);
        tip(code).performClick();
        // Polls for the success toast, which only shows once the backend has answered.
        waitUntil(() -> "获取验证码成功请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // Any number of digits followed by the countdown suffix matches, so the test does not
        // depend on the timer's starting value.
        assertTrue(tip(code).getText().toString().matches("\\d+秒后重新发送"));
        assertFalse(tip(code).isClickable());
        // Reads the code the backend generated for this mobile instead of using a fixed value.
        return backend.lastSmsCode(MOBILE);
    }

    @Test
    public void theServersCodeSetsANewPasswordThatLogsIn() {
        ForgetCodeActivity a = codeScreen();
        ((GEditText) view(a, R.id.forget_code_et)).setText(sendCode(a));
        view(a, R.id.forget_mobile_submit).performClick();
        ForgetPwdActivity p = next(a, ForgetPwdActivity.class);
        ((GEditText) view(p, R.id.forget_new_pwd_et)).setText("newpass1");
        view(p, R.id.forget_new_pwd_btn).performClick();
        LoginMobileActivity phone = next(p, LoginMobileActivity.class);
        // The new-password screen finishes itself when it sends the user back to the phone screen.
        assertTrue(p.isFinishing());
        assertEquals("修改密码成功，请重新登录", ShadowToast.getTextOfLatestToast());
        LoginPwdActivity pwd = passwordScreen(phone);
        ((EditText) view(pwd, R.id.login_pwd_edit)).setText("newpass1");
        view(pwd, R.id.login_pwd_btn).performClick();
        next(pwd, MainActivity.class);
        // A non-empty saved access token shows that logging in with the new password worked.
        assertFalse(prefs().getAccessToken().isEmpty());
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        ForgetCodeActivity a = codeScreen();
        String code = sendCode(a);
        ((GEditText) view(a, R.id.forget_code_et)).setText(code.equals("000000") ? "111111" : "000000");
        view(a, R.id.forget_mobile_submit).performClick();
        waitUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code starts no activity, and the stored password stays as it was.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(Store.MERCHANT_PASSWORD, backend.store().merchant().password);
    }

    @Test
    public void theCodeTimerNeedsAGoodNumberAndCountsDownToTheTipAgain() {
        // Launched directly, skipping splash and login, because only the tip's own behaviour is
        // checked.
        ForgetCodeActivity a = launch(ForgetCodeActivity.class);
        GEditText code = view(a, R.id.forget_code_et);
        ((GEditText) view(a, R.id.forget_mobile_et)).setText("12345");
        backend.clearRequests();
        tip(code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入正确格式的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", tip(code).getText().toString());
        assertEquals(0, backend.requestCount("auth/sms"));
        // startTimer is called directly with two seconds to keep the wait short; the tip then
        // reads 2, then 1, then shows its send label again, clickable and visible.
        code.startTimer(2);
        waitUntil(() -> "2秒后重新发送".equals(tip(code).getText().toString()));
        assertFalse(tip(code).isClickable());
        waitUntil(() -> "1秒后重新发送".equals(tip(code).getText().toString()));
        waitUntil(() -> "获取验证码".equals(tip(code).getText().toString()));
        assertTrue(tip(code).isClickable());
        assertEquals(View.VISIBLE, tip(code).getVisibility());
    }
}
