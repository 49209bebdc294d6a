/*
 * Stand-in for Google Play services' GoogleApiAvailabilityLight (com.google.android.gms.common),
 * which no registry serves: the availability check handed to the copied Play services clients.
 * Play services are not on this device.
 */
package com.google.android.gms.common;

public class GoogleApiAvailabilityLight {
    /** The Play services version that the copied clients ask for at least. */
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;
    private static final GoogleApiAvailabilityLight INSTANCE = new GoogleApiAvailabilityLight();

    public static GoogleApiAvailabilityLight getInstance() {
        return INSTANCE;
    }
}
