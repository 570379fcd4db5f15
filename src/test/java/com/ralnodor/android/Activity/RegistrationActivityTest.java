/*
 * Robolectric tests for the sign-up screen. Each test builds a RegistrationActivity through open()
 * and types into its three fields with fill(). It then clicks the register button and checks field
 * errors, toasts, the stored preferences and the activities started. TestSupport.server() runs
 * before every test. tearDown clears the install.referrer property, which two tests set so the
 * activity reads a referrer while it is being created. A test that needs a request to fail points
 * news.api.url at TestSupport.UNREACHABLE.
 */
package com.ralnodor.android.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import com.ralnodor.android.Model.UserProfile;
import com.ralnodor.android.R;
import com.ralnodor.android.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import api.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @After
    public void tearDown() {
        // Cleared so that a referrer set by one test cannot reach the activities built in the next
        // test.
        System.clearProperty("install.referrer");
    }

    /** A valid form signs up on the server; on the main thread the reply stores the session and opens MainActivity. */
    @Test
    public void signUpStoresSessionAndOpensMain() throws Exception {
        RegistrationActivity activity = fill(open(), "Ann Lee", "ann@mail.example", "secret@1");
        activity.findViewById(R.id.regbtn).performClick();
        // Robolectric runs the test on the main thread, so the sleep gives the request time to
        // finish without letting the main thread handle the reply. The activity must therefore
        // still be open.
        Thread.sleep(1500);
        assertFalse(activity.isFinishing());
        // The activity can finish only once the main thread gets to handle the reply, and
        // finishing comes together with starting MainActivity.
        TestSupport.waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences prefs = activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        // A missing key reads as 0, so a positive id proves that the reply stored a user.
        long user = prefs.getLong("user", 0);
        assertTrue(user > 0);
        assertEquals("Ann Lee", prefs.getString("name", null));
        assertEquals("ann@mail.example", prefs.getString("email", null));
        // Reads the profile back from the server using the stored id and token. This checks what
        // the server recorded, not only what was saved locally.
        UserProfile profile = ApiClient.getApi().getUserProfile(user, prefs.getString("securityToken", null),
                "1.3", "4", "get", null, null, null).execute().body();
        assertEquals("Ann Lee", profile.getName());
        assertEquals("ann@mail.example", profile.getEmail());
    }

    /** Each invalid field gets its own message; offline, a valid form only shows the toast. */
    @Test
    public void invalidFormOrOfflineDoesNotSignUp() {
        // One activity is reused for every form. Each assertError call overwrites all three fields
        // before clicking, so text from the previous row never carries over.
        RegistrationActivity a = open();
        // Each row leaves exactly one field invalid and names that field, so the error read back
        // belongs to the rule under test.
        assertError(a, a.userNameInput, "", "ann@mail.example", "secret@1", "Field can't be empty");
        assertError(a, a.emailInput, "Ann", "", "secret@1", "Field can't be empty");
        assertError(a, a.emailInput, "Ann", "ann@mail", "secret@1", "Input Correct Email");
        assertError(a, a.passwordInput, "Ann", "ann@mail.example", "", "Field can not be empty");
        assertError(a, a.passwordInput, "Ann", "ann@mail.example", "ab@1", "Password is too short");
        // "secret1" differs from the accepted "secret@1" only by the missing "@", and that alone
        // gets it rejected as too weak.
        assertError(a, a.passwordInput, "Ann", "ann@mail.example", "secret1", "Password is too weak");
        // None of the invalid forms may have started the progress bar.
        assertEquals(View.INVISIBLE, a.progressBar.getVisibility());
        // With no active network the valid form below must stop at the toast and never send a
        // request.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        fill(a, "Ann", "ann@mail.example", "secret@1").findViewById(R.id.regbtn).performClick();
        assertEquals("Network is not availaible", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** A sign-up request that fails hides the progress bar and says so. */
    @Test
    public void failedSignUpIsShown() {
        // Sign-up is sent to an address that cannot be reached, so the failure path runs.
        System.setProperty("news.api.url", TestSupport.UNREACHABLE);
        RegistrationActivity a = fill(open(), "Ann Lee", "ann@mail.example", "secret@1");
        a.findViewById(R.id.regbtn).performClick();
        // The progress bar going back to INVISIBLE is the sign that the failure callback has run.
        TestSupport.waitFor(() -> a.progressBar.getVisibility() == View.INVISIBLE);
        assertEquals("Unable to process", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    /** The terms text opens the terms page; "already have an account" is not offered yet. */
    @Test
    public void termsAndAlreadyHaveAccount() {
        RegistrationActivity activity = open();
        activity.findViewById(R.id.term_cond).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://news-app.example/terms_n_condition.html", view.getDataString());
        // Unlike the terms text, this control only toasts, which the check on the toast text
        // confirms.
        activity.findViewById(R.id.alreadyAccount).performClick();
        assertEquals("This feature is coming soon", ShadowToast.getTextOfLatestToast());
    }

    /** The install referrer gives the utm fields, and the referrer task keeps it raw. */
    @Test
    public void installReferrerSplitsUtmFields() {
        String raw = "utm_source=a&utm_medium=b&utm_campaign=c";
        System.setProperty("install.referrer", raw);
        RegistrationActivity activity = open();
        // The utm fields are checked right after open() with no waiting, so the split happens
        // while the activity is created.
        assertEquals("a", activity.utmSource);
        assertEquals("b", activity.utmMedium);
        assertEquals("c", activity.utmCampaign);
        // The raw referrer arrives later than the utm fields, so it is polled for.
        TestSupport.waitFor(() -> raw.equals(activity.installReferrer));
    }

    /** A pair without "=" drops the whole parse: no utm field is set, the raw referrer is still kept. */
    @Test
    public void malformedReferrerSetsNoUtmField() {
        String raw = "utm_source=a&broken&utm_campaign=c";
        System.setProperty("install.referrer", raw);
        RegistrationActivity activity = open();
        // utmSource stays null even though its pair "utm_source=a" comes before "broken". This
        // shows that no field is assigned unless every pair parses.
        assertNull(activity.utmSource);
        assertNull(activity.utmCampaign);
        TestSupport.waitFor(() -> raw.equals(activity.installReferrer));
    }

    /** The advertising id is fetched off the main thread and kept for the sign-up request. */
    @Test
    public void advertisingIdIsFetched() {
        RegistrationActivity activity = open();
        // The id stays null until the background fetch stores it.
        TestSupport.waitFor(() -> activity.advertisingId != null);
    }

    private static RegistrationActivity open() {
        // setup() drives the activity through create, start and resume and makes it visible, so
        // its views and listeners exist when this returns.
        return Robolectric.buildActivity(RegistrationActivity.class).setup().get();
    }

    private static RegistrationActivity fill(RegistrationActivity a, String name, String email, String password) {
        // Writes straight into the activity's fields and returns the activity so a click can be
        // chained on.
        a.userNameInput.setText(name);
        a.emailInput.setText(email);
        a.passwordInput.setText(password);
        return a;
    }

    private static void assertError(RegistrationActivity a, EditText field, String name, String email,
                                    String password, String error) {
        fill(a, name, email, password).findViewById(R.id.regbtn).performClick();
        // getError() is null when no error was set. String.valueOf then gives "null", so a missing
        // error fails as a text mismatch rather than a NullPointerException.
        assertEquals(error, String.valueOf(field.getError()));
    }
}
