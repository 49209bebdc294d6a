/*
 * Stand-in for Google Play services' BaseGmsClient (com.google.android.gms.common.internal), which
 * no registry serves: the base of a client of a Play services API, holding what it was made with.
 * Play services are not on this device, so no client here connects to a service.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public abstract class BaseGmsClient<T extends IInterface> {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final Context context;
    private final Looper looper;
    private final Handler handler;
    private final ConnectionManager connectionManager;
    private final GoogleApiAvailabilityLight availability;
    private final int clientType;
    private final ConnectionCallbacks connectionCallbacks;
    private final OnConnectionFailedListener connectionFailedListener;
    private final String realClientClassName;

    protected BaseGmsClient(Context context, Handler handler, ConnectionManager connectionManager,
                            GoogleApiAvailabilityLight availability, int clientType,
                            ConnectionCallbacks connectionCallbacks,
                            OnConnectionFailedListener connectionFailedListener) {
        this(context, handler.getLooper(), handler, connectionManager, availability, clientType,
                connectionCallbacks, connectionFailedListener, null);
    }

    protected BaseGmsClient(Context context, Looper looper, ConnectionManager connectionManager,
                            GoogleApiAvailabilityLight availability, int clientType,
                            ConnectionCallbacks connectionCallbacks,
                            OnConnectionFailedListener connectionFailedListener,
                            String realClientClassName) {
        this(context, looper, new Handler(looper), connectionManager, availability, clientType,
                connectionCallbacks, connectionFailedListener, realClientClassName);
    }

    private BaseGmsClient(Context context, Looper looper, Handler handler, ConnectionManager connectionManager,
                          GoogleApiAvailabilityLight availability, int clientType,
                          ConnectionCallbacks connectionCallbacks,
                          OnConnectionFailedListener connectionFailedListener, String realClientClassName) {
        this.context = Preconditions.checkNotNull(context);
        this.looper = Preconditions.checkNotNull(looper);
        this.handler = handler;
        this.connectionManager = Preconditions.checkNotNull(connectionManager);
        this.availability = Preconditions.checkNotNull(availability);
        this.clientType = clientType;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
        this.realClientClassName = realClientClassName;
    }

    /** The account the client acts for; none unless a subclass has one. */
    public Account getAccount() {
        return null;
    }

    /** The scopes the client is granted; none unless a subclass asks for some. */
    protected Set<Scope> getScopes() {
        return Collections.emptySet();
    }

    /** The features the service must support for this client; none by default. */
    public Feature[] getRequiredFeatures() {
        return new Feature[0];
    }

    /** The least Play services version that this client works with. */
    public int getMinApkVersion() {
        return GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }
}
