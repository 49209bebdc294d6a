/*
 * Stand-in for Google Play services' common classes (com.google.android.gms.common), which no
 * registry serves: the members the app calls. Play services are not on this device.
 */
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    /** What isGooglePlayServicesAvailable answers when Play services are not installed. */
    public static final int SERVICE_MISSING = 1;
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * Always missing here; the SDK checks the device.
     */
    public int isGooglePlayServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
