/*
 * Reads the device's advertising id through Google Play services and stores it on the registration
 * activity, where a later sign-up request picks it up.
 */
package app.handlers;

import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.ralnodor.android.Activity.RegistrationActivity;

public class AdIdFetcher implements Runnable {

    public final RegistrationActivity activity;

    public AdIdFetcher(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Play services rejects this call on the main thread, so this Runnable has to run on a
            // background thread.
            AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(activity);
            activity.advertisingId = idInfo != null ? idInfo.getId() : null;
            Log.i("UIDMY", activity.advertisingId);
        } catch (Exception exception) {
            // On any failure, advertisingId keeps whatever value it had before.
            Log.e("error", exception.toString());
        }
    }
}
