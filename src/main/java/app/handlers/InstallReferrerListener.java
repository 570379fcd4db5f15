package app.handlers;

import android.os.RemoteException;

import com.ralnodor.android.Activity.RegistrationActivity;

import logging.Logger;

public class InstallReferrerListener implements c1.c_2 {
  public final c1.a_2 client;
  public final RegistrationActivity activity;

  public InstallReferrerListener(RegistrationActivity activity, c1.a_2 client) {
    this.activity = activity;
    this.client = client;
  }

  @Override
  public void h(int responseCode) {
    // 0 is the success code; other codes leave the activity's referrer fields as they were.
    if (responseCode == 0) {
      try {
        activity.referrerDetails = client.a();
        activity.pendingName = activity.referrerDetails.f();
      } catch (RemoteException e) {
        e.printStackTrace();
      }
      // Closes the connection to the referrer service
      c1.b_2 clientImpl = (c1.b_2) client;
      // d is cleared after unbinding, so a later pass skips the unbind.
      clientImpl.a = 3;
      if (clientImpl.d != null) {
        Logger.log("InstallReferrerClient", "Unbinding from service.");
        clientImpl.b.unbindService(clientImpl.d);
        clientImpl.d = null;
      }
      clientImpl.c = null;
    }
  }

  @Override
  public void k() {}
}
