/*
 * Walks the app screen by screen, starting from SplashScreenActivity. For each screen it polls for
 * the next started activity and prints the screen's class name and texts. It then builds the next
 * activity from that intent, so the extras carry over. The walk stops after ten screens, when no
 * activity is started, or when the started intent names no component.
 */
package com.ralnodor.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ralnodor.android.Activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: runs the app from its launcher with the news server stand-in
 * behind it, playing the host's part only (each activity the app starts is started in turn),
 * and prints each screen reached with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws InterruptedException {
        System.out.println("news server: " + TestSupport.server().url());
        Activity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Ten screens at most, so a loop between screens cannot run forever.
        for (int screens = 0; activity != null && screens < 10; screens++) {
            Intent next = null;
            // Polls up to 100 times with a 30 ms sleep, giving each screen about three seconds to
            // start its successor.
            for (int i = 0; i < 100 && next == null; i++) {
                TestSupport.waitFor(() -> true);
                Thread.sleep(30);
                next = shadowOf(activity).getNextStartedActivity();
            }
            System.out.println("== " + activity.getClass().getSimpleName() + ": " + TestSupport.texts(activity));
            // An intent without a component, such as an ACTION_VIEW link, cannot be built as an
            // activity here, so the walk ends.
            if (next == null || next.getComponent() == null) {
                break;
            }
            // Built with the started intent itself, so the next screen receives the extras its
            // predecessor put on it.
            activity = Robolectric.buildActivity(loadActivity(next), next).setup().get();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadActivity(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Rethrown as an AssertionError so that a class name that cannot be loaded fails the
            // run instead of needing a checked exception.
            throw new AssertionError(e);
        }
    }
}
