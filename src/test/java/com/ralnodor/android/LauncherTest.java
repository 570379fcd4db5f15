/*
 * Checks that the single launcher activity declared in the manifest, on a first start with nothing
 * stored, immediately starts the registration screen and finishes itself. The launcher class is
 * found through PackageManager and loaded by name, so the test follows whatever the manifest
 * declares.
 */
package com.ralnodor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.ralnodor.android.Activity.RegistrationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** The manifest's launcher, on a first start with nothing stored, leads to the sign-up screen. */
    @Test
    public void firstStartLeadsToSignUp() throws Exception {
        // TestSupport.signUp is not called, so the launcher sees no stored user.
        TestSupport.server();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Restricting the query to the app's package keeps launchers from other packages out of
        // the count.
        List<ResolveInfo> launchers = pm.queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.ralnodor.android"), 0);
        assertEquals(1, launchers.size());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launchers.get(0).activityInfo.name);

        Activity splash = Robolectric.buildActivity(launcher).setup().get();

        // The next activity is read straight after setup() with no waiting, so the hand-off must
        // happen during creation or resume.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
