package com.lorvevel.hemu.merchant;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvevel.hemu.merchant.backend.Backend;
import com.lorvevel.hemu.merchant.backend.Store;
import com.lorvevel.hemu.merchant.application.GApplication;
import com.lorvevel.hemu.merchant.data.SharedPreferencesUtil;
import com.lorvevel.hemu.merchant.net.retrofit.OkHttp3Utils;
import com.lorvevel.hemu.merchant.widget.GEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The host for the app's tests: one backend replacement for the JVM, the app pointed at it through the
 * "hemu.base_url" setting, the UI thread named "main" as on Android, and helpers that follow the app from
 * screen to screen as Android would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
@SuppressWarnings("unchecked")
public abstract class AppTest {
    protected static Backend backend;
    private static final List<ActivityController<?>> controllers = new ArrayList<>();

    static synchronized Backend backend() {
        if (backend == null) {
            backend = new Backend();
            try {
                System.setProperty("hemu.base_url", backend.start());
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        return backend;
    }

    @Before
    public void setUpHost() {
        backend().store().reset();
        backend.clearRequests();
        controllers.clear();
        Thread.currentThread().setName("main");
        // ButterKnife's click debounce re-enables through a main-looper post that a test's end can drop.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Lets the requests under way answer while their screens are alive (not after a tab switch or into the next test). */
    @After
    public void settleAfterTest() throws ReflectiveOperationException {
        settle();
        for (Activity a : alive(Activity.class)) {
            stopCodeTimers(a.getWindow().getDecorView());
        }
    }

    /** The app's live activities of the class, as GApplication tracks them (BaseActivity adds itself a second time). */
    protected static <T extends Activity> List<T> alive(Class<T> cls) throws ReflectiveOperationException {
        Field activities = GApplication.class.getDeclaredField("activities");
        activities.setAccessible(true);
        List<T> out = new ArrayList<>();
        for (Activity a : (List<Activity>) activities.get(GApplication.getInstance())) {
            if (cls.isInstance(a) && !out.contains(a)) {
                out.add((T) a);
            }
        }
        return out;
    }

    /** The code fields' timers tick on their own threads into the main looper: the next test's, once this one ends. */
    private static void stopCodeTimers(View v) throws ReflectiveOperationException {
        if (v instanceof GEditText) {
            Field timer = GEditText.class.getDeclaredField("timer");
            timer.setAccessible(true);
            if (timer.get(v) != null) {
                ((java.util.Timer) timer.get(v)).cancel();
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            stopCodeTimers(((ViewGroup) v).getChildAt(i));
        }
    }

    protected static void settle() {
        waitUntil(() -> OkHttp3Utils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static SharedPreferencesUtil prefs() {
        return SharedPreferencesUtil.getInstance(app());
    }

    /** Logs in on the backend and stores the token as the app does, so a test can start behind the log-in. */
    protected static void loggedIn() {
        prefs().setAccessToken(backend().issueToken(Store.MERCHANT_MOBILE));
    }

    /** Runs the main looper (and the io threads' replies it receives) until the condition holds. */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /**
     * Starts the activity the given one asked for, waiting for it (requests answer on other threads); as Android does,
     * a singleTask screen still running takes the intent (onNewIntent) instead.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(final Activity from, Class<T> expected) {
        final Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!started[0].getComponent().getClassName().equals(expected.getName())) {
            fail("started " + started[0].getComponent().getClassName() + ", expected " + expected.getName());
        }
        try {
            if (app().getPackageManager().getActivityInfo(started[0].getComponent(), 0).launchMode
                    == ActivityInfo.LAUNCH_SINGLE_TASK) {
                for (ActivityController<?> c : controllers) {
                    if (c.get().getClass() == expected && !c.get().isFinishing()) {
                        c.newIntent(started[0]);
                        settle();
                        return (T) c.get();
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        return launch(expected, started[0]);
    }

    /** Hands the finished activity's result to the one that started it for result, as Android would. */
    protected static void answer(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        settle();
        return controller.get();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(app(), cls));
    }

    protected static <T extends View> T view(Activity activity, int id) {
        T v = activity.findViewById(id);
        assertNotNull(v);
        return v;
    }

    /** Taps the shown text under root (a list row, a dialog row), through the nearest view that listens for taps. */
    protected static void tap(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 720, root.getMeasuredHeight());
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** Every text shown under the view, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
