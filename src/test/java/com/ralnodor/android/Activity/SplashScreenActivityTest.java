/*
 * Checks that, with a stored user, the splash screen reaches MainActivity both when its appOpen
 * request succeeds and when it fails. The loop runs the same check twice, first with
 * TestSupport.server().url() and then with UNREACHABLE, building a fresh splash on each pass.
 */
package com.ralnodor.android.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.ralnodor.android.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    /** A stored user is sent with appOpen and the server's reply opens MainActivity; so does a failed request. */
    @Test
    public void storedUserOpensMain() {
        TestSupport.signUp(RuntimeEnvironment.getApplication());
        for (String url : new String[] {TestSupport.server().url(), TestSupport.UNREACHABLE}) {
            // Set before the splash is built, so each pass sends appOpen to a different address.
            System.setProperty("news.api.url", url);
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            // The splash finishes only after the request has resolved either way, and finishing
            // comes together with starting MainActivity.
            TestSupport.waitFor(splash::isFinishing);
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        }
        // Called again after the last pass left news.api.url at UNREACHABLE.
        TestSupport.server();
    }
}
