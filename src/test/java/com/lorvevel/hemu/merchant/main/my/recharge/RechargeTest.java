/*
 * Tests recharge from the My tab through RechargeActivity and WXPayEntryActivity. WXAPIFactory
 * holds a static answerForTests int that sets the error code a pay request gets back.
 * weChatAnswers writes it by reflection, and unpaidAgain resets it to user-cancel after each test,
 * so a test that sets nothing gets an unpaid answer. pay picks the third amount, sends it and
 * checks that the backend stored an unpaid recharge. The field r keeps the RechargeActivity so
 * tests can check that it finishes.
 */
package com.lorvevel.hemu.merchant.main.my.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.MainActivity;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.main.my.consume.BillsTest;
import com.lorvevel.hemu.merchant.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Recharge by WeChat pay, from MainActivity's "我的" tab, through the WeChat stand-in and its pay result screen. */
public class RechargeTest extends AppTest {

    /** What the WeChat stand-in answers a pay request with (only tests may change it). */
    private static void weChatAnswers(int errCode) throws ReflectiveOperationException {
        // getDeclaredField throws if the field is absent, which reaches the caller as the declared
        // ReflectiveOperationException.
        Field f = WXAPIFactory.class.getDeclaredField("answerForTests");
        f.setAccessible(true);
        // The target is null because the field is static.
        f.setInt(null, errCode);
    }

    @After
    public void unpaidAgain() throws ReflectiveOperationException {
        // Reset after every test so a test that sets ERR_OK does not make later tests pay.
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    /** From the My tab: the third amount (500.00) picked and sent; WeChat's answer on the pay result screen. */
    private RechargeActivity r;

    private WXPayEntryActivity pay(MainActivity main) {
        view(main, R.id.account_recharge).performClick();
        r = next(main, RechargeActivity.class);
        RecyclerView grid = view(r, R.id.recycler);
        // Position 2 is the third amount; the click goes to the value view inside that row.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.recharge_value).performClick();
        assertEquals("微信充值500.00元", text(r, R.id.recharge_btn));
        view(r, R.id.recharge_btn).performClick();
        WXPayEntryActivity pay = next(r, WXPayEntryActivity.class);
        Store.Recharge rc = backend.store().lastRecharge();
        // The amount is stored in hundredths: 500.00 becomes 50000.
        assertEquals(50000, rc.amount);
        // The recharge is still unpaid at this point, whatever the pay answer was.
        assertFalse(rc.paid);
        return pay;
    }

    @Test
    public void anUnpaidAnswerShowsTheFailureAndItsButtonClosesRechargeAndRefreshesTheAccount() {
        MainActivity main = BillsTest.myTab();
        WXPayEntryActivity pay = pay(main);
        assertEquals("充值失败", text(pay, R.id.pay_result_text));
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        backend.clearRequests();
        view(pay, R.id.pay_result_btn_fail).performClick();
        Intent back = shadowOf(pay).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The return intent must carry flag 0; the default of -1 would show the extra was missing.
        assertEquals(0, back.getIntExtra("flag", -1));
        assertTrue(pay.isFinishing());
        // The recharge screen must close as well as the pay result screen.
        assertTrue(r.isFinishing());
        // Going back must trigger an account reload request.
        waitUntil(() -> backend.requestCount("merchant/myself") > 0);
    }

    @Test
    public void aPaidAnswerShowsSuccessAndTheMyTabShowsTheNewBalance() throws ReflectiveOperationException {
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        MainActivity main = BillsTest.myTab();
        WXPayEntryActivity pay = pay(main);
        assertEquals("充值成功", text(pay, R.id.pay_result_text));
        assertTrue(backend.completeRecharge(null)); // WeChat's payment notice to the server
        // The same button leads back after a success too.
        view(pay, R.id.pay_result_btn_fail).performClick();
        String balance = Store.money(backend.store().merchant().balance);
        // The balance after the completed recharge, formatted with Store.money, must appear on the
        // My tab.
        waitUntil(() -> balance.equals(text(main, R.id.account_value)));
    }

    @Test
    public void onlyErrOkIsASuccessAndUnknownCodesLeaveTheScreenWaiting() {
        // Parallel arrays: codes[i] must show shown[i] and toast toasts[i]; -5 is none of the
        // three codes handled, so it expects the waiting text and no toast.
        int[] codes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_COMM, BaseResp.ErrCode.ERR_USER_CANCEL, -5};
        String[] shown = {"充值成功", "充值失败", "充值失败", "等待支付结果"};
        String[] toasts = {"支付成功", "签名错误", "已取消支付", null};
        for (int i = 0; i < codes.length; i++) {
            // Resets the toasts so one from an earlier round can't satisfy a null expectation.
            ShadowToast.reset();
            WXPayEntryActivity pay = launch(WXPayEntryActivity.class);
            PayResp resp = new PayResp();
            resp.errCode = codes[i];
            // onResp is called directly with a built PayResp, so no pay request is sent.
            pay.onResp(resp);
            assertEquals(shown[i], text(pay, R.id.pay_result_text));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void withNoAmountPickedNothingIsSent() {
        MainActivity main = BillsTest.myTab();
        view(main, R.id.account_recharge).performClick();
        r = next(main, RechargeActivity.class);
        backend.clearRequests();
        view(r, R.id.recharge_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        // With no amount picked, there is no recharge request and no activity is started.
        assertEquals(0, backend.requestCount("merchant/recharge"));
        assertNull(shadowOf(r).getNextStartedActivity());
    }
}
