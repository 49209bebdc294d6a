/*
 * Stand-in for Google Play services' internals (com.google.android.gms.common.internal), which no
 * registry serves: hands a BaseGmsClient's connection callbacks on to a GoogleApiClient's.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

final class ConnectionCallbacksWrapper implements BaseGmsClient.ConnectionCallbacks {
    private final GoogleApiClient.ConnectionCallbacks callbacks;

    ConnectionCallbacksWrapper(GoogleApiClient.ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        callbacks.onConnected(connectionHint);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        callbacks.onConnectionSuspended(cause);
    }
}
