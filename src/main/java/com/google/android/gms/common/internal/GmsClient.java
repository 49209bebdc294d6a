/*
 * Base for clients that bind to a service interface T and carry an account and scopes, adding
 * account, scope and settings handling on top of BaseGmsClient. Every constructor ends in one of
 * two full constructors. These wrap the GoogleApiClient callbacks as BaseGmsClient callbacks, keep
 * the ClientSettings, copy its account, and compute the scope set once through expandScopes and
 * validateScopes. The four-argument constructors pass null callbacks, while the six-argument
 * Looper form requires both callbacks to be non-null.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import androidx.annotation.VisibleForTesting;

import java.util.Set;

@KeepForSdk
public abstract class GmsClient<T extends IInterface> extends BaseGmsClient<T> implements Api.Client, ClientEventManager.ClientCallbackListener {

    /**
     * Account and scopes are fixed at construction from clientSettings and do not change
     * afterwards.
     */
    private final  Account                      account;
    private final  Set<Scope>                   scopes;
    private final  ClientSettings               clientSettings;

    @KeepForSdk
    @VisibleForTesting
    protected GmsClient(Context context,
                        Handler handler,
                        int clientType,
                        ClientSettings clientSettings) {
        // No callbacks are given here, so the wrappers return null and BaseGmsClient receives
        // none.
        this(context, handler, ConnectionManager.getInstance(context), GoogleApiAvailabilityLight.getInstance(), clientType, clientSettings, (GoogleApiClient.ConnectionCallbacks) null, (GoogleApiClient.OnConnectionFailedListener) null);
    }

    @KeepForSdk
    protected GmsClient(Context context,
                        Looper mainLooper,
                        int clientType,
                        ClientSettings clientSettings) {
        this(context, mainLooper, ConnectionManager.getInstance(context), GoogleApiAvailabilityLight.getInstance(), clientType, clientSettings, (GoogleApiClient.ConnectionCallbacks) null, (GoogleApiClient.OnConnectionFailedListener) null);
    }

    @KeepForSdk
    protected GmsClient(Context context,
                        Looper looper,
                        int clientType,
                        ClientSettings clientSettings,
                        GoogleApiClient.ConnectionCallbacks connected,
                        GoogleApiClient.OnConnectionFailedListener failed) {
        this(context, looper, ConnectionManager.getInstance(context), GoogleApiAvailabilityLight.getInstance(), clientType, clientSettings, Preconditions.checkNotNull(connected), Preconditions.checkNotNull(failed));
    }

    @VisibleForTesting
    protected GmsClient(Context context,
                        Handler handler,
                        ConnectionManager connectionManager,
                        GoogleApiAvailabilityLight googleApiAvailabilityLight,
                        int clientType,
                        ClientSettings clientSettings,
                        GoogleApiClient.ConnectionCallbacks connected,
                        GoogleApiClient.OnConnectionFailedListener failed) {
        // The wrappers are static because they run as arguments to the super call, before the
        // instance exists.
        super(context, handler, connectionManager, googleApiAvailabilityLight, clientType, wrapConnectionCallbacks(connected), wrapConnectionFailedListener(failed));
        this.clientSettings = Preconditions.checkNotNull(clientSettings);
        this.account = clientSettings.getAccount();
        // validateScopes calls the overridable expandScopes while this constructor is still
        // running. An override therefore runs before the subclass's own field initializers and
        // cannot rely on them.
        this.scopes = validateScopes(clientSettings.getAllRequestedScopes());
    }

    @VisibleForTesting
    protected GmsClient(Context context,
                        Looper looper,
                        ConnectionManager connectionManager,
                        GoogleApiAvailabilityLight googleApiAvailabilityLight,
                        int clientType,
                        ClientSettings clientSettings,
                        GoogleApiClient.ConnectionCallbacks connected,
                        GoogleApiClient.OnConnectionFailedListener failed) {
        // This form also passes clientSettings.getRealClientClassName() to the base, so a null
        // clientSettings fails in this call.
        super(context, looper, connectionManager, googleApiAvailabilityLight, clientType, wrapConnectionCallbacks(connected), wrapConnectionFailedListener(failed), clientSettings.getRealClientClassName());
        this.clientSettings = clientSettings;
        this.account = clientSettings.getAccount();
        this.scopes = validateScopes(clientSettings.getAllRequestedScopes());
    }

    @Nullable
    private static BaseGmsClient.ConnectionCallbacks wrapConnectionCallbacks(GoogleApiClient.ConnectionCallbacks connected) {
        // A null listener is returned as null instead of being wrapped, so the base class gets no
        // callback.
        if (connected == null) {
            return null;
        }
        return new ConnectionCallbacksWrapper(connected);
    }

    @Nullable
    private static BaseGmsClient.OnConnectionFailedListener wrapConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener failed) {
        if (failed == null) {
            return null;
        }
        return new ConnectionFailedListenerWrapper(failed);
    }

    /**
     * 校验扩展之后的scopes，扩展后的scopes不能包含原始scopes之外的scope。
     *
     * @param scopes 原始的scopes
     * @return 扩展之后的scope
     */
    private final Set<Scope> validateScopes(@NonNull Set<Scope> scopes) {
        // Example: if {A, B} was requested, an expanded set {A} is accepted and becomes the
        // client's scopes. An expanded set {A, C} throws because C was not requested.
        Set<Scope> scopeSet = expandScopes(scopes);
        for (Scope scope : scopeSet) {
            if (!scopes.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        return scopeSet;
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Override
    protected final Set<Scope> getScopes() {
        return this.scopes;
    }

    @Override
    @KeepForSdk
    public Feature[] getRequiredFeatures() {
        // A new empty array on each call means no features are required unless a subclass
        // overrides this.
        return new Feature[0];
    }

    /**
     * 子类可重写此方法以修改客户端的scope集合，默认原样返回。
     *
     * @param scopes 客户端第一步提供的scope
     * @return 一系列的可能得scope的修改版本
     */
    @NonNull
    @KeepForSdk
    protected Set<Scope> expandScopes(@NonNull Set<Scope> scopes) {
        // Returning the input unchanged keeps the requested scopes, which always passes
        // validateScopes. Overrides may only narrow the set.
        return scopes;
    }

    /**
     * 返回构造时传入的ClientSettings。
     */
    @KeepForSdk
    protected final ClientSettings getClientSettings() {
        return this.clientSettings;
    }

    @Override
    public int getMinApkVersion() {
        return super.getMinApkVersion();
    }

}
