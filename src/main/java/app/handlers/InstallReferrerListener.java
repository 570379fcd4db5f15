/*
 * Receives the install-referrer setup result and copies the referrer details and the referrer
 * string onto the registration activity. It then tears down the client's service connection by
 * hand through InstallReferrerClientImpl's fields.
 */
package app.handlers;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerClientImpl;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.ralnodor.android.Activity.RegistrationActivity;

import logging.Logger;

public class InstallReferrerListener implements InstallReferrerStateListener {
  public final InstallReferrerClient client;
  public final RegistrationActivity activity;

  public InstallReferrerListener(RegistrationActivity activity, InstallReferrerClient client) {
    this.activity = activity;
    this.client = client;
  }

  @Override
  public void onInstallReferrerSetupFinished(int responseCode) {
    // Only the library's OK code, 0, is handled; every other code, and any disconnect, does
    // nothing here.
    if (responseCode == 0) {
      try {
        // If this throws, both fields keep their earlier values, but the teardown below still
        // runs.
        activity.referrerDetails = client.getInstallReferrer();
        activity.installReferrer = activity.referrerDetails.getInstallReferrer();
      } catch (RemoteException e) {
        e.printStackTrace();
      }
      // Closes the connection to the referrer service
      InstallReferrerClientImpl clientImpl = (InstallReferrerClientImpl) client;
      // The connection is cleared after unbinding, so a later pass skips the unbind.
      clientImpl.clientState = 3;
      if (clientImpl.serviceConnection != null) {
        Logger.log("InstallReferrerClient", "Unbinding from service.");
        clientImpl.applicationContext.unbindService(clientImpl.serviceConnection);
        clientImpl.serviceConnection = null;
      }
      // The service reference is cleared even when there was no connection left to unbind.
      clientImpl.service = null;
    }
  }

  @Override
  public void onInstallReferrerServiceDisconnected() {}
}
