// Stands in for Play's InstallReferrerStateListener: told the set-up's response code, and of a disconnect.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
