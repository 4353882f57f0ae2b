/*
 * A Robolectric test that walks the app from launch to the main screen against a local backend
 * replacement. It enters the seeded merchant's phone number and password, and at each screen
 * prints the visible texts and writes a 720×1280 PNG to target/screens. The run waits for the
 * backend to receive a merchant/home request before capturing the main screen.
 */
package com.lorvevel.hemu.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.lorvevel.hemu.merchant.activity.LoginMobileActivity;
import com.lorvevel.hemu.merchant.activity.LoginPwdActivity;
import com.lorvevel.hemu.merchant.activity.MainActivity;
import com.lorvevel.hemu.merchant.activity.SplashActivity;
import com.lorvevel.hemu.merchant.backend.Store;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start (README): the launcher under Robolectric against the backend replacement, as a user would go:
 * the splash, the phone screen, the seeded account's password, the main screen. Prints each screen and its texts,
 * and saves a PNG of each in target/screens. Run: mvn -q test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {
    @Test
    public void start() throws Exception {
        System.out.println("backend replacement at " + backend.url());
        SplashActivity splash = show(launch(SplashActivity.class));
        // Advances the main looper's clock by five seconds, so delayed splash work posted within
        // that time runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        LoginMobileActivity phone = show(next(splash, LoginMobileActivity.class));
        ((EditText) phone.findViewById(R.id.login_phone_edit)).setText(Store.MERCHANT_MOBILE);
        phone.findViewById(R.id.login_phone_next_btn).performClick();
        LoginPwdActivity pwd = show(next(phone, LoginPwdActivity.class));
        ((EditText) pwd.findViewById(R.id.login_pwd_edit)).setText(Store.MERCHANT_PASSWORD);
        pwd.findViewById(R.id.login_pwd_btn).performClick();
        MainActivity main = next(pwd, MainActivity.class);
        // Waits until the backend has received at least one merchant/home request, the sign that
        // the main screen is loading its data.
        waitUntil(() -> !backend.requests().isEmpty() && backend.requestCount("merchant/home") > 0);
        Thread.sleep(500);
        // After the short sleep, running the main looper's queued tasks lets work posted from the
        // response take effect before the capture.
        shadowOf(Looper.getMainLooper()).idle();
        show(main);
    }

    private static <T extends Activity> T show(T activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getSimpleName());
        System.out.println("  shows: " + texts(root));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The views are measured and laid out at exactly the bitmap's size, so draw fills the
        // whole 720×1280 image.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 does not affect the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + png.getPath());
        return activity;
    }
}
