/*
 * Stand-in for Google Play services' ConnectionResult (com.google.android.gms.common), which no
 * registry serves: why a connection to Play services failed, as a status code.
 */
package com.google.android.gms.common;

public class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }
}
