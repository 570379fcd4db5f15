// Stands in for Play's InstallReferrerClient: startConnection(listener) connects, getInstallReferrer() reads the details.
package com.android.installreferrer.api;

import android.os.RemoteException;

/**
 * Lacks the newBuilder, endConnection and isReady methods of Play's client.
 */
public abstract class InstallReferrerClient {
    public abstract ReferrerDetails getInstallReferrer() throws RemoteException;

    public abstract void startConnection(InstallReferrerStateListener listener);
}
