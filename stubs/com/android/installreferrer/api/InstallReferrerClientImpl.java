// Stands in for Play's referrer client: the referrer is the system property "install.referrer".
package com.android.installreferrer.api;

import android.content.Context;
import android.content.ServiceConnection;

public class InstallReferrerClientImpl extends InstallReferrerClient {
    // 0 disconnected, 2 connected, 3 closed
    public int clientState;
    public final Context applicationContext;
    // The connected "service": here the referrer it serves
    public Object service;
    public ServiceConnection serviceConnection;

    public InstallReferrerClientImpl(Context context) {
        applicationContext = context;
    }

    @Override
    public ReferrerDetails getInstallReferrer() {
        if (clientState != 2 || service == null) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        return new ReferrerDetails((String) service);
    }

    @Override
    public void startConnection(InstallReferrerStateListener listener) {
        // Answers synchronously from a system property; Play's client binds the Play Store service
        // and reports set-up once it connects.
        String referrer = System.getProperty("install.referrer");
        if (referrer == null) {
            // SERVICE_UNAVAILABLE
            listener.onInstallReferrerSetupFinished(1);
            return;
        }
        service = referrer;
        clientState = 2;
        listener.onInstallReferrerSetupFinished(0);
    }
}
