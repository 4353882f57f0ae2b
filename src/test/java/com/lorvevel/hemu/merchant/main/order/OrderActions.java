package com.lorvevel.hemu.merchant.main.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.MainActivity;
import com.lorvevel.hemu.merchant.activity.RegionSelectActivity;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.main.order.allot.AllotOrderActivity;
import com.lorvevel.hemu.merchant.main.order.detail.OrderDetailActivity;

import java.lang.reflect.Field;
import java.util.List;

/** Helpers of the order-action tests: a fresh order, its detail from the app's start, list dialogs, rows, results. */
public abstract class OrderActions extends AppTest {
    protected static final String ALL_ACTIONS = "[\"handle_order\",\"dispatch_order\",\"assign_order\",\"check_fee\",\"check_part\",\"part_reclaim\"]";

    /** A new order of the seeded merchant like order 1002, paid and in the given state, so tests share no order. */
    protected static Store.Order order(int state) {
        Store st = backend.store();
        Store.Order seed = st.order("1002"), o = st.newOrder(st.merchant());
        try {
            for (String n : ("customerName customerMobile province city district address lat lng catId catName standardId"
                    + " standardName projectId projectName createdFee buyTime orderDesc createdAt orderType contentId").split(" ")) {
                Field f = Store.Order.class.getField(n);
                f.set(o, f.get(seed));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        o.payStatus = 1;
        o.state = state;
        return o;
    }

    protected static String lastLog(Store.Order o) {
        synchronized (backend.store()) {
            return o.logs.isEmpty() ? null : o.logs.get(o.logs.size() - 1).title;
        }
    }

    /** From the app's start with the given permissions: 工作台 → 全部工单 → the order's row → its detail. */
    protected static OrderDetailActivity detail(Store.Order o, String permissions) {
        OrderListActivity list = allOrders(permissions);
        tap(list, o.orderNo);
        OrderDetailActivity d = next(list, OrderDetailActivity.class);
        waitUntil(() -> shows(d, "工单号：" + o.orderNo));
        return d;
    }

    protected static OrderListActivity allOrders(String permissions) {
        loggedIn();
        prefs().setPermission(permissions);
        MainActivity main = launch(MainActivity.class);
        ((TabHost) view(main, R.id.main_tabhost)).getTabWidget().getChildTabViewAt(1).performClick();
        tap(main, "全部工单");
        return next(main, OrderListActivity.class);
    }

    /** The detail's bottom button → its action list → the named action's screen. */
    protected static <T extends Activity> T action(OrderDetailActivity d, String name, Class<T> screen) {
        waitUntil(() -> view(d, R.id.detail_bottom_btn).getVisibility() == View.VISIBLE);
        view(d, R.id.detail_bottom_btn).performClick();
        pick(d, name);
        return next(d, screen);
    }

    /** The rows of the detail's action list now. */
    protected static List<String> offered(OrderDetailActivity d) {
        view(d, R.id.detail_bottom_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) d.getSupportFragmentManager().findFragmentByTag("di");
        List<String> rows = texts(dialog.getDialog().getWindow().getDecorView());
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return rows;
    }

    /** Taps a row of the list dialog the screen shows (BaseListDialog, tag "di"). */
    protected static void pick(FragmentActivity a, String row) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("di");
        tap(dialog.getDialog().getWindow().getDecorView(), row);
    }

    /** Dispatches the detail's order to a site found by region in the region picker, as the user does. */
    protected static void dispatchToSite(OrderDetailActivity d, String province, String city, String area, String site) {
        AllotOrderActivity a = action(d, "派单", AllotOrderActivity.class);
        view(a, R.id.allot_to_layout).performClick();
        pick(a, "网点");
        view(a, R.id.allot_to_user_layout).performClick();
        RegionSelectActivity region = next(a, RegionSelectActivity.class);
        for (String name : new String[] {province, city, area}) {
            tap(region, name);
        }
        back(a, region);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        view(a, R.id.allot_btn).performClick();
        tap(a, site);
        back(d, a);
    }

    /** Hands a finished screen's result to the screen that started it for one, as Android does. */
    protected static void back(Activity caller, Activity done) {
        waitUntil(done::isFinishing);
        answer(caller, done);
    }

    protected static boolean shows(Activity a, String text) {
        return texts(a.getWindow().getDecorView()).contains(text);
    }

    protected static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** Waits until a text shows under root, then clicks the nearest clickable view holding it. */
    protected static void tap(View root, String text) {
        View[] found = new View[1];
        waitUntil(() -> (found[0] = find(root, text)) != null);
        View v = found[0];
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }
}
