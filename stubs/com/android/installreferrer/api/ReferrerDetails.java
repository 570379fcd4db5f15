// Stands in for Play's ReferrerDetails: the raw install referrer.
package com.android.installreferrer.api;

/**
 * Holds only the referrer; Play's ReferrerDetails also gives click and install timestamps.
 */
public class ReferrerDetails {
    private final String installReferrer;

    public ReferrerDetails(String installReferrer) {
        this.installReferrer = installReferrer;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }
}
