/*
 * Covers changing the password while logged in, going from settings through SystemUpdwdActivity to
 * SystemResetPwdActivity, and checks the password rule in GEditTextUtil. The flow test checks
 * three things. A too-short password is refused on the device. A valid one updates the store,
 * replaces the saved token with one the store accepts and returns RESULT_OK. answer hands that
 * result back, so the code screen closes while settings stays open. restorePassword puts the
 * store's password back after each test.
 */
package com.lorvevel.hemu.merchant.main.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.utils.GEditTextUtil;
import com.lorvevel.hemu.merchant.widget.GEditText;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Change the password while logged in: "我的" → settings → password. */
public class ChangePasswordTest extends AppTest {

    @After
    public void restorePassword() {
        backend.store().merchant().password = Store.MERCHANT_PASSWORD;
    }

    @Test
    public void aCodeAndAGoodPasswordSaveTheNewTokenAndCloseBackToSettings() {
        SettingActivity s = SettingTest.settings(SettingTest.myTab());
        String oldToken = prefs().getAccessToken();
        view(s, R.id.linearlayout_pass).performClick();
        SystemUpdwdActivity upd = next(s, SystemUpdwdActivity.class);
        ((GEditText) view(upd, R.id.edittext_phonenum)).setText(Store.MERCHANT_MOBILE);
        GEditText code = view(upd, R.id.edittext_code);
        backend.clearRequests();
        code.findViewById(R.id.text_tip).performClick();
        // Waits for the SMS request, then types the code the backend generated for the mobile.
        waitUntil(() -> backend.requestCount("auth/sms") == 1);
        code.setText(backend.lastSmsCode(Store.MERCHANT_MOBILE));
        view(upd, R.id.button_next).performClick();
        SystemResetPwdActivity reset = next(upd, SystemResetPwdActivity.class);
        GEditText pwd = view(reset, R.id.edittext_password);
        pwd.setText("abc");
        view(reset, R.id.button_reset_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast text starts with a space and is matched exactly as shown; no repwd request is
        // sent.
        assertEquals(" 密码长度为6-20位字符", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.requestCount("user/repwd"));
        pwd.setText("changed_1");
        view(reset, R.id.button_reset_submit).performClick();
        waitUntil(reset::isFinishing);
        assertEquals("changed_1", backend.store().merchant().password);
        assertNotEquals(oldToken, prefs().getAccessToken());
        assertTrue(backend.store().merchantByToken(prefs().getAccessToken()) != null);
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        // answer delivers reset's result to upd, which must then finish while settings stays open.
        answer(upd, reset);
        assertTrue(upd.isFinishing());
        assertFalse(s.isFinishing());
    }

    @Test
    public void aPasswordIsSixToTwentyWordCharacters() {
        assertTrue(GEditTextUtil.checkPassword("abc_12"));
        // Twenty digits between spaces pass, so the surrounding spaces do not count toward the
        // length.
        assertTrue(GEditTextUtil.checkPassword(" 12345678901234567890 "));
        // Five characters are one short of six, 21 are one past twenty, and a hyphen is not a word
        // character.
        assertFalse(GEditTextUtil.checkPassword("abc12"));
        assertFalse(GEditTextUtil.checkPassword("123456789012345678901"));
        assertFalse(GEditTextUtil.checkPassword("abc-123"));
        assertFalse(GEditTextUtil.checkPassword(""));
        // An empty entry gets its own message instead of the length one.
        assertEquals("请输入新密码", GEditTextUtil.checkPasswordError("", true));
    }
}
