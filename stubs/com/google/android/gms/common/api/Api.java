/*
 * Stand-in for Google Play services' Api (com.google.android.gms.common.api), which no registry
 * serves: the type of a client of a Play services API.
 */
package com.google.android.gms.common.api;

public final class Api {
    private Api() {
    }

    public interface Client {
    }
}
