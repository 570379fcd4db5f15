/*
 * Holds the activity and referrer client given at construction and, when run on the executor,
 * starts that client's connection. The InstallReferrerListener is built from the same activity and
 * client, so its callback can reach both.
 */
package tasks;

import app.handlers.InstallReferrerListener;

import com.android.installreferrer.api.InstallReferrerClientImpl;
import com.ralnodor.android.Activity.RegistrationActivity;

/**
 * Runs on the activity's executor and connects the second referrer client; its
 * InstallReferrerListener keeps the raw referrer and ends the connection.
 */
public final class ReferrerTask implements Runnable {
    public final RegistrationActivity activity;
    public final InstallReferrerClientImpl client;

    /** The kind is ignored; RegistrationActivity passes 4. */
    public ReferrerTask(RegistrationActivity activity, InstallReferrerClientImpl client, int kind) {
        this.activity = activity;
        this.client = client;
    }

    @Override
    public void run() {
        client.startConnection(new InstallReferrerListener(activity, client));
    }
}
