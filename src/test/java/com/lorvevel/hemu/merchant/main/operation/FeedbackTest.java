/*
 * Tests the feedback screen reached from the main screen's tab at index 3. open() reuses
 * SettingTest.myTab, taps the feedback row and takes the FeedbackActivity that tap started. The
 * first test sends padded text through the title bar's right text and checks the backend store for
 * a trimmed entry tied to the seeded merchant. The second checks that blank text only raises a
 * toast, sends no feedback request and leaves the screen open.
 */
package com.lorvevel.hemu.merchant.main.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.MainActivity;
import com.lorvevel.hemu.merchant.backend.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Feedback, from the "我的" tab's row; the title bar's right text sends it. */
public class FeedbackTest extends AppTest {

    private static FeedbackActivity open() {
        MainActivity main = SettingTest.myTab();
        view(main, R.id.linearlayout_feedback).performClick();
        return next(main, FeedbackActivity.class);
    }

    @Test
    public void theTextIsStoredByTheServerAndTheScreenCloses() {
        FeedbackActivity f = open();
        // The list's size before sending is the index the new entry must land at, so get(before)
        // finds it whatever earlier tests stored.
        int before = backend.store().feedbacks.size();
        ((EditText) view(f, R.id.edittext_feedback_content)).setText("  派单太慢  ");
        view(f, R.id.title_right_text).performClick();
        // The screen closes only after the send completes, so the test polls isFinishing instead
        // of asserting at once.
        waitUntil(f::isFinishing);
        assertEquals("意见反馈成功，感谢您的支持", ShadowToast.getTextOfLatestToast());
        Store.Feedback stored = backend.store().feedbacks.get(before);
        // The text was typed as "  派单太慢  ", so the stored content must arrive trimmed.
        assertEquals("派单太慢", stored.content);
        assertEquals(backend.store().merchant().id, stored.merchantId);
    }

    @Test
    public void blankTextIsRefusedAndNothingIsSent() {
        FeedbackActivity f = open();
        ((EditText) view(f, R.id.edittext_feedback_content)).setText("   ");
        // Clearing the recorded requests makes the zero count below cover only this tap, not the
        // requests made while opening the screen.
        backend.clearRequests();
        view(f, R.id.title_right_text).performClick();
        // Nothing should go to the server, so idling the main looper once is enough to run what
        // the tap posted before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("意见反馈不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.requestCount("feedback"));
        assertFalse(f.isFinishing());
    }
}
