/*
 * Stand-in for Google Play services' common classes (com.google.android.gms.common), which no
 * registry serves: the members the app calls. Play services are not on this device.
 */
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
    public GooglePlayServicesRepairableException(String message) {
        super(message);
    }
}
