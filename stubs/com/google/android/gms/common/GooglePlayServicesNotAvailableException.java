/*
 * Stand-in for Google Play services' common classes (com.google.android.gms.common), which no
 * registry serves: the members the app calls. Play services are not on this device.
 */
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception {
    public final int errorCode;

    public GooglePlayServicesNotAvailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
