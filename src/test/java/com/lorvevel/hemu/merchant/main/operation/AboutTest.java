/*
 * Opens About from the My tab and checks the version text, that Glide has loaded the icon, and
 * that the phone row starts the dialer with a fixed number.
 */
package com.lorvevel.hemu.merchant.main.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.lorvevel.hemu.merchant.AppTest;
import com.lorvevel.hemu.merchant.R;
import com.lorvevel.hemu.merchant.activity.MainActivity;

import org.junit.Test;

/** About, from the "我的" tab's row: version, icon, the phone row. */
public class AboutTest extends AppTest {

    @Test
    public void showsThePackagesVersionAndTheIconAndThePhoneRowOpensTheDialer() {
        MainActivity main = SettingTest.myTab();
        view(main, R.id.linearlayout_about).performClick();
        AboutActivity a = next(main, AboutActivity.class);
        // The version reads V followed by the package's version name.
        assertEquals("V1.0.0", ((TextView) view(a, R.id.textview_version)).getText().toString());
        ImageView icon = view(a, R.id.imageview_launcher);
        // Glide replaces the layout's drawable by the decoded, rounded launcher icon.
        waitUntil(() -> icon.getDrawable() instanceof GlideDrawable);
        view(a, R.id.phone).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        // Checked for null first, so a missing intent fails as an assertion rather than a
        // NullPointerException.
        assertNotNull(dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-55501234", dial.getDataString());
    }
}
