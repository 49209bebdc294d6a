/*
 * Stand-in for Google Play services' ClientEventManager (com.google.android.gms.common.internal),
 * which no registry serves: the type of a client that hears its own connection events.
 */
package com.google.android.gms.common.internal;

public final class ClientEventManager {
    private ClientEventManager() {
    }

    public interface ClientCallbackListener {
    }
}
