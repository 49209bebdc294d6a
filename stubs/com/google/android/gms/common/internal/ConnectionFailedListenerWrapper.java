/*
 * Stand-in for Google Play services' internals (com.google.android.gms.common.internal), which no
 * registry serves: hands a BaseGmsClient's connection failure on to a GoogleApiClient's listener.
 */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

final class ConnectionFailedListenerWrapper implements BaseGmsClient.OnConnectionFailedListener {
    private final GoogleApiClient.OnConnectionFailedListener listener;

    ConnectionFailedListenerWrapper(GoogleApiClient.OnConnectionFailedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        listener.onConnectionFailed(result);
    }
}
