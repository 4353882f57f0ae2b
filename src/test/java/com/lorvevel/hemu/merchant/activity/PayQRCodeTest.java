/*
 * Reaches the QR payment screen from a completed order's detail, then checks the amount request,
 * the code page and the two ways the screen learns of a payment: the server marking it, or a poll
 * tap. ask types an amount, confirms the hint dialog and waits until the backend has recorded a
 * new payment and the screen holds its request number, then returns that payment. paid picks the
 * showing success dialog out of every dialog shown so far.
 */
package com.lorvevel.hemu.merchant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailActivity;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailTest;
import com.lorvevel.hemu.merchant.widget.BaseDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Collect a payment by QR code from a completed order's detail (auto-logged-in: no log-in entity). */
public class PayQRCodeTest extends AppTest {

    private PayQRCodeActivity payScreen(Store.Order o) {
        OrderDetailActivity d = OrderDetailTest.detailOf(o);
        view(d, R.id.detail_bottom_btn).performClick();
        PayQRCodeActivity pay = next(d, PayQRCodeActivity.class);
        // Waits until the screen has opened its socket to the backend before any amount is asked.
        waitUntil(() -> backend.openSocketCount() > 0);
        return pay;
    }

    private static Store.Payment ask(PayQRCodeActivity pay, String amount) {
        // The count taken beforehand makes the new payment the one at index before.
        int before = backend.store().payments.size();
        ((EditText) view(pay, R.id.pay_value)).setText(amount);
        shadowOf(Looper.getMainLooper()).idle();
        view(pay, R.id.submit_money).performClick();
        // The submit only opens a hint dialog; its button is what sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_hint_btn).performClick();
        // Both conditions are needed: the backend stores the payment before the screen receives
        // the answer that carries the request number.
        waitUntil(() -> backend.store().payments.size() > before && pay.getRequestNo() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return backend.store().payments.get(before);
    }

    /** The "paid" dialog, once shown. */
    private static Dialog paid() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof BaseDialog && "支付成功！".equals(((BaseDialog) dialog).getMessage()) && dialog.isShowing()) return dialog;
        }
        return null;
    }

    @Test
    public void theCodeIsShownAndTheScreenSaysPaidWhenTheServerMarksIt() throws Exception {
        Store.Order o = OrderDetailTest.fresh("吴女士", Store.S_DONE);
        PayQRCodeActivity pay = payScreen(o);
        Store.Payment p = ask(pay, "88.5");
        assertEquals("text/html", shadowOf(pay.webView).getLastLoadDataWithBaseURL().mimeType);
        // The amount is kept in hundredths: "88.5" is stored as 8850.
        assertEquals(8850, p.amount);
        assertEquals(p.requestNo, pay.getRequestNo());
        assertTrue(backend.markPaid(p.requestNo));
        // No poll tap happens here: the paid dialog follows from the server marking the payment
        // alone.
        waitUntil(() -> paid() != null);
    }

    @Test
    public void pollingAnswersOnlyOncePaidAndNeedsACodeFirst() throws Exception {
        Store.Order o = OrderDetailTest.fresh("吴女士", Store.S_DONE);
        PayQRCodeActivity pay = payScreen(o);
        // Polling before any amount has been asked is refused with the amount toast.
        view(pay, R.id.pay_submit).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // Resets the toast record so the next assertion reads a toast from the empty-amount
        // attempt, not the one above.
        ShadowToast.reset();
        ((EditText) view(pay, R.id.pay_value)).setText("");
        shadowOf(Looper.getMainLooper()).idle();
        view(pay, R.id.submit_money).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_hint_btn).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        Store.Payment p = ask(pay, "20");
        view(pay, R.id.pay_submit).performClick();
        // The poll's answer for an unpaid request is the not-yet-paid toast, and no paid dialog
        // appears.
        waitUntil(() -> "用户尚未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(paid() == null);
        // Marks the payment in the store directly, and the next poll then leads to the paid
        // dialog.
        backend.store().markPaid(p.requestNo);
        view(pay, R.id.pay_submit).performClick();
        waitUntil(() -> paid() != null);
        paid().findViewById(R.id.dialog_hint_btn_cancel).performClick();
        assertTrue(pay.isFinishing());
        // Dismissing the paid dialog finishes the screen with result code -100.
        assertEquals(-100, shadowOf(pay).getResultCode());
    }
}
