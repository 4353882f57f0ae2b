package com.lorvevel.hemu.merchant;

import com.lorvevel.hemu.merchant.application.GApplication;
import com.lorvevel.hemu.merchant.data.DataBaseHelper;
import com.lorvevel.hemu.merchant.data.SharedPreferencesUtil;
import com.lorvevel.hemu.merchant.dbutils.RegionSelectDBUtil;
import com.lorvevel.hemu.merchant.dbutils.UserDBUtil;

import java.lang.reflect.Field;

/**
 * The app's own Application, started as a new process would start it: Robolectric keeps one class loader for many
 * tests, so the singletons that hold the previous test's context are let go before the app starts again.
 */
public class HostApplication extends GApplication {
    @Override
    public void onCreate() {
        forget(SharedPreferencesUtil.class, "mSharedPreferencesUtil");
        forget(DataBaseHelper.class, "helper");
        forget(UserDBUtil.class, "instance");
        forget(RegionSelectDBUtil.class, "instance");
        super.onCreate();
        // A crash reporter's handler would end the whole test JVM; here an uncaught error is only reported.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    }

    private static void forget(Class<?> cls, String name) {
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
