/*
 * Covers other-fee applications and reviews from an order's detail. apply opens 申请费用, picks a fee
 * in FeeListActivity, optionally types a price, adds a note, submits, and returns the newest fee
 * on the order. review opens a named fee's check screen and picks a result. The tests cover a fee
 * by name with a typed amount, a listed fee at its list price, and approving one fee, which
 * charges the merchant's balance. They also cover refusing a worker's pending fee, and check that
 * a reused list row for a fee without a price shows no price.
 */
package com.lorvevel.hemu.merchant.main.order.fee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View.MeasureSpec;
import android.widget.EditText;

import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.main.order.OrderActions;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** Other fees: applied from the detail (a listed fee at its price, or one by name with a typed amount), then reviewed. */
public class OtherFeeTest extends OrderActions {

    /**
     * When price is null, the fee keeps the amount the list gives it.
     */
    private static Store.Fee apply(OrderDetailActivity d, Store.Order o, String fee, String price) {
        OtherFeeActivity f = action(d, "申请费用", OtherFeeActivity.class);
        FeeListActivity list = feeList(f);
        tap(list, fee);
        back(f, list);
        if (price != null) {
            ((EditText) view(f, R.id.fee_price_value)).setText(price);
        }
        ((EditText) view(f, R.id.fee_info_et)).setText("外机在7楼");
        view(f, R.id.title_right_text).performClick();
        waitUntil(f::isFinishing);
        assertEquals("申请费用", lastLog(o));
        // The fee just created is expected last in the order's fee list.
        return o.fees.get(o.fees.size() - 1);
    }

    private static FeeListActivity feeList(OtherFeeActivity f) {
        // Clicks the fee-type row again until an activity is started, since a click may start
        // nothing at first. next then picks up the list screen.
        waitUntil(() -> {
            view(f, R.id.fee_type_layout).performClick();
            return shadowOf(f).peekNextStartedActivity() != null;
        });
        return next(f, FeeListActivity.class);
    }

    @Test
    public void aFeeWithoutAPriceShowsNoneInARowItTakesOverFromAPricedOne() {
        for (int i = 1; i <= 6; i++) {
            // Puts six copies of the first company fee ahead of it, each with its own id and a
            // numbered name. This makes the list long enough for scrolling to rebind holders that
            // last showed a priced fee.
            Map<String, Object> fee = new LinkedHashMap<>(backend.store().companyFees.get(0));
            fee.put("id", "1" + i);
            fee.put("name", "上门费" + i);
            backend.store().companyFees.add(0, fee);
        }
        FeeListActivity list = feeList(action(detail(order(Store.S_SERVING), ALL_ACTIONS), "申请费用", OtherFeeActivity.class));
        RecyclerView rows = view(list, R.id.swipe_target);
        int h = rows.getChildAt(0).getHeight();
        for (int i = 1; i < 10; i++) { // a list one row high, scrolled down a row at a time
            rows.scrollToPosition(i);
            // Measuring and laying out at one row's height after each scroll makes the list bind
            // the row at position i into a holder it reuses.
            rows.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            rows.layout(0, 0, 720, h);
        }
        // The last row shown must hold only the fee's name, with no price left over from the row
        // the holder showed before.
        assertEquals(Arrays.asList("其他费用"), texts(rows));
    }

    @Test
    public void aFeeByNameTakesTheTypedAmount() {
        Store.Order o = order(Store.S_SERVING);
        Store.Fee fee = apply(detail(o, ALL_ACTIONS), o, "其他费用", "25");
        assertEquals("mark_name", fee.feeType);
        assertEquals("其他费用", fee.name);
        // Amounts are kept in hundredths, so a typed 25 is stored as 2500. A fee picked by name is
        // stored with feeType mark_name.
        assertEquals(2500, fee.amount);
    }

    /** The detail's action list → the named fee's review → 通过 or 拒绝. */
    private static CheckFeeActivity review(OrderDetailActivity d, String fee, String result) {
        CheckFeeActivity c = action(d, "审核费用：" + fee, CheckFeeActivity.class);
        view(c, R.id.check_result_layout).performClick();
        pick(c, result);
        return c;
    }

    @Test
    public void aListedFeeIsAppliedAtItsPriceThenFeesAreReviewedOnePaidOneRefusedWithAReason() {
        Store.Order o = order(Store.S_SERVING);
        // The worker's fee is added before the detail opens, so that its review action is listed.
        Store.Fee workers = pending(o);
        OrderDetailActivity d = detail(o, ALL_ACTIONS);
        Store.Fee applied = apply(d, o, "远程费", null);
        assertEquals("other", applied.feeType);
        // No price was typed, so the listed 远程费 keeps its list price: 3000 in hundredths.
        assertEquals(3000, applied.amount);
        assertEquals("外机在7楼", applied.desc);
        // Lets pending work finish before the balance baseline is read.
        settle();
        long balance = backend.store().merchant().balance;
        CheckFeeActivity c = review(d, "远程费", "通过");
        view(c, R.id.title_right_text).performClick();
        waitUntil(c::isFinishing);
        assertEquals(1, applied.state);
        // Approving takes the fee's amount off the merchant's balance, here 3000 below the
        // baseline, and sets the fee's state to 1.
        assertEquals(balance - applied.amount, backend.store().merchant().balance);
        assertEquals("同意费用", lastLog(o));
        settle();

        c = review(d, "高空作业费", "拒绝");
        ((EditText) view(c, R.id.check_refuse_info)).setText("价格太高");
        // Clearing the requests lets the count prove that a short refusal never reaches the
        // confirm endpoint.
        backend.clearRequests();
        view(c, R.id.title_right_text).performClick();
        assertEquals("请填写不少于20字的拒绝原因", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.requestCount("confirm"));
        String why = "高空作业费与报价单不符，请师傅按照公司标准重新核对后再提交";
        ((EditText) view(c, R.id.check_refuse_info)).setText(why);
        view(c, R.id.title_right_text).performClick();
        waitUntil(c::isFinishing);
        // A refusal sets the fee's state to -1 and stores the reason as refuseTxt.
        assertEquals(-1, workers.state);
        assertEquals(why, workers.refuseTxt);
        settle();
        // Once both fees are reviewed, no 审核费用 action is left.
        assertFalse(offered(d).toString().contains("审核费用"));
    }

    /** A fee a worker applied for. */
    private static Store.Fee pending(Store.Order o) {
        // Built directly in the store with a fresh id, 5000 in hundredths, and the order's
        // creation time.
        Store.Fee f = new Store.Fee();
        f.id = backend.store().newId();
        f.orderId = o.id;
        f.feeType = "other";
        f.feeId = "2";
        f.name = "高空作业费";
        f.amount = 5000;
        f.createdAt = o.createdAt;
        o.fees.add(f);
        return f;
    }
}
