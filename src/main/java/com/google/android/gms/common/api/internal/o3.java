/*
 * Coordinates a group of API client wrappers that connect together, and tracks each one's
 * connection result, the overall connected state and call routing, all behind the lock passed in.
 * connect() resets the state, hands every wrapper to effectBase.g and registers a q3 listener
 * built with this manager, run through an executor made from the looper. The static package
 * accessors let such code read and set the private fields. h() and c() wait on a Condition of the
 * same lock until a() turns false. Calls sent through D0 wait in pendingCalls until the manager is
 * connected. flushPendingCalls then replays them through C0, or disconnect() drains them. When
 * useSignInFlow is set, g() can mark the sign-in clients with code 4, and later calls to those
 * clients are rejected with a code 4 Status.
 */
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a;
import com.google.android.gms.common.api.p;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

public final class o3 implements s1 {

    private final Lock lock;
    private final Looper looper;
    /**
     * Set by connect(). Cleared by disconnect() and by the o accessor. While it is true and
     * connectionResults is null, a() reports that a connection attempt is still pending.
     */
    @javax.annotation.a0.a("mLock")
    private boolean connecting;

    /**
     * Every wrapper, keyed by its client key. Calls are routed through this map, so a call's key
     * must be present here.
     */
    private final Map<a.c_2<?>, n3<?>> clients = new HashMap<>();
    /**
     * The wrappers whose options report j(). This is a subset of clients, and it is the only group
     * that g() and e() act on.
     */
    private final Map<a.c_2<?>, n3<?>> signInClients = new HashMap<>();
    private final Map<a<?>, Boolean> apiRequiredMap;

    /**
     * Stays null until results are stored through the k accessor. null means no outcome is known
     * yet, so getConnectionResult returns null and isConnected() is false.
     */
    @javax.annotation.a0.a("mLock")
    private Map<z2<?>, ConnectionResult> connectionResults;
    private final Condition connectionCondition;
    private final com.google.android.gms.common.internal.f_2 clientSettings;
    private final com.google.android.gms.common.e_2 availability;
    /**
     * A non-null value makes isConnected() false even when results exist. h() and c() return it
     * when they are not connected.
     */
    @javax.annotation.a0.a("mLock")
    private ConnectionResult lastFailure;
    private final g_2 effectBase;
    private final w0 statusHandler;

    private final boolean useSignInFlow;
    private final boolean hasPartialSignIn;
    /**
     * The per-client results that g() fills with code 4. connect() and disconnect() reset this map
     * to null.
     */
    @javax.annotation.a0.a("mLock")
    private Map<z2<?>, ConnectionResult> errorResults;
    /**
     * The listener that e() registers for the sign-in clients. g() and disconnect() call a() on it
     * before dropping it.
     */
    @javax.annotation.a0.a("mLock")
    private a0 signInResolver;
    /**
     * Holds calls from D0 that arrived before the manager was connected. The queue is first in,
     * first out.
     */
    private final Queue<d_2.a<?, ?>> pendingCalls = new LinkedList<>();


    public o3(Context context,
              Lock lock,
              Looper looper,
              com.google.android.gms.common.e_2 availability,
              Map<a.c_2<?>, a.f_2> clientOptions,
              com.google.android.gms.common.internal.f_2 clientSettings,
              Map<a<?>, Boolean> apiRequiredMap,
              a.a_2<? extends f.f.b.b.l.e_2, f.f.b.b.l.a> apiSignInOptions,
              ArrayList<h3> listeners,
              w0 statusHandler,
              boolean useSignInFlow) {
        this.lock = lock;
        this.looper = looper;
        this.connectionCondition = lock.newCondition();
        this.availability = availability;
        this.statusHandler = statusHandler;

        this.apiRequiredMap = apiRequiredMap;
        this.clientSettings = clientSettings;
        this.useSignInFlow = useSignInFlow;

        Map<a.c_2<?>, a<?>> availableApiClients = new HashMap<>();

        for (a<?> api : apiRequiredMap.keySet()) {
            availableApiClients.put(api.a(), api);
        }

        Map<a<?>, h3> listenerMap = new HashMap<>();
        for (h3 listener : listeners) {
            listenerMap.put(listener.a, listener);
        }

        boolean apiRequiredHit = false;
        boolean allRequireSignIn = true;
        boolean partialSignIn = false;
        // The lookup below expects every client key to belong to an API listed in apiRequiredMap,
        // because its Boolean is unboxed directly. Example: two required clients with i() true and
        // one client with i() false give apiRequiredHit true, allRequireSignIn false and
        // partialSignIn false, so hasPartialSignIn is true. If one of the i() clients is not
        // required, partialSignIn becomes true and the result is false.
        for (Map.Entry<a.c_2<?>, a.f_2> entry : clientOptions.entrySet()) {
            a<?> api = availableApiClients.get(entry.getKey());
            a.f_2 value = entry.getValue();
            if (value.i()) {
                if (!apiRequiredMap.get(api).booleanValue()) {
                    apiRequiredHit = true;
                    partialSignIn = true;
                } else {
                    apiRequiredHit = true;
                }
            } else {
                allRequireSignIn = false;
            }
            n3 esg = new n3<>(context,
                    api,
                    looper,
                    value,
                    listenerMap.get(api),
                    clientSettings,
                    apiSignInOptions);
            clients.put(entry.getKey(), esg);
            if (value.j()) {
                signInClients.put(entry.getKey(), esg);
            }
        }
        // Sign-in is needed by some, but not all, clients, and only by required APIs.
        hasPartialSignIn = apiRequiredHit && !allRequireSignIn && !partialSignIn;

        this.effectBase = g_2.q();
    }

    // Package-level accessors to the connection state.
    static Map A(o3 manager) {
        return manager.errorResults;
    }

    static ConnectionResult B(o3 manager) {
        return manager.lastFailure;
    }

    static void C(o3 manager) {
        manager.updateScopes();
    }

    static void D(o3 manager) {
        manager.flushPendingCalls();
    }

    static w0 E(o3 manager) {
        return manager.statusHandler;
    }

    static Condition F(o3 manager) {
        return manager.connectionCondition;
    }

    static Map G(o3 manager) {
        return manager.signInClients;
    }

    @Nullable
    private final ConnectionResult getConnectionResult(@NonNull a.c_2<?> clientKey) {
        lock.lock();
        try {
            n3<?> esg = clients.get(clientKey);
            if (connectionResults == null || esg == null) {
                return null;
            }
            return connectionResults.get(esg.w());
        } finally {
            lock.unlock();
        }
    }

    static ConnectionResult j(o3 manager, ConnectionResult result) {
        manager.lastFailure = result;
        return result;
    }

    static Map k(o3 manager, Map results) {
        manager.connectionResults = results;
        return results;
    }

    static Lock l(o3 manager) {
        return manager.lock;
    }

    private final boolean isSignInNeeded(n3<?> esg, ConnectionResult connectionResult) {
        // Requires every condition: the result fails both Q() and M(), the API is required, the
        // wrapper's x() reports i(), and availability.o accepts the error code.
        return !connectionResult.Q() && !connectionResult.M() && apiRequiredMap.get(esg.m()) && esg.x().i() && availability.o(connectionResult.y());
    }

    static boolean n(o3 manager, n3 esg, ConnectionResult connectionResult) {
        return manager.isSignInNeeded(esg, connectionResult);
    }

    static boolean o(o3 manager, boolean connecting) {
        // Clears connecting whatever argument is passed, and always returns false.
        manager.connecting = false;
        return false;
    }

    /**
     * Returns true only while connecting with useSignInFlow set and every sign-in client has a
     * result that passes Q(). An empty signInClients therefore yields true.
     */
    private final boolean allSignInClientsSucceeded() {
        lock.lock();
        try {
            if (!connecting || !useSignInFlow) {
                return false;
            }
            for (a.c_2<?> clientKey : signInClients.keySet()) {
                ConnectionResult connectionResult = getConnectionResult(clientKey);
                if (connectionResult == null || !connectionResult.Q()) {
                    return false;
                }
            }
            return true;
        } finally {
            lock.unlock();
        }
    }

    @javax.annotation.a0.a("mLock")
    private final void updateScopes() {
        if (clientSettings == null) {
            this.statusHandler.t = Collections.emptySet();
        } else {
            Set scopes = new HashSet<>(clientSettings.l());
            Map settingsMap = clientSettings.i();
            for (a<?> api : (Set<a<?>>) settingsMap.keySet()) {
                ConnectionResult connectionResult = d(api);
                if (connectionResult != null && connectionResult.Q()) {
                    scopes.addAll(((com.google.android.gms.common.internal.f_2.b) settingsMap.get(api)).a);
                }
            }
            this.statusHandler.t = scopes;
        }
    }

    @javax.annotation.a0.a("mLock")
    private final void flushPendingCalls() {
        // Drains in arrival order through C0. C0 does not check the connection state, so this must
        // run only after the manager is connected.
        while (!pendingCalls.isEmpty()) {
            C0(pendingCalls.remove());
        }
        this.statusHandler.a(null);
    }

    @Nullable
    @javax.annotation.a0.a("mLock")
    private final ConnectionResult pickResultToReport() {
        int firstFailedConnectionPriority = 0;
        ConnectionResult firstFailedConnectionResult = null;
        ConnectionResult firstConflictingResolutionConnectionResult = null;
        int firstConflictingResolutionPriority = 0;
        for (n3 esg : clients.values()) {
            a api = esg.m();
            ConnectionResult connectionResult = connectionResults.get(esg.w());
            if (!connectionResult.Q() && (!apiRequiredMap.get(api) || connectionResult.M() || availability.o(connectionResult.y()))) {
                if (!(connectionResult.y() == 4 && useSignInFlow)) {
                    int tempFirstFailedConnectionPriority = api.c().b();
                    if (firstFailedConnectionResult == null || firstFailedConnectionPriority > tempFirstFailedConnectionPriority) {
                        firstFailedConnectionPriority = tempFirstFailedConnectionPriority;
                        firstFailedConnectionResult = connectionResult;
                    }
                } else {
                    int tempFirstConflictingResolutionPriority = api.c().b();
                    if (firstConflictingResolutionConnectionResult == null || firstConflictingResolutionPriority > tempFirstConflictingResolutionPriority) {
                        firstConflictingResolutionPriority = tempFirstConflictingResolutionPriority;
                        firstConflictingResolutionConnectionResult = connectionResult;
                    }
                }
            }
        }
        // Example: a failure at priority 2 and a code 4 result at priority 1 return the code 4
        // result. If no ordinary failure exists, null is returned.
        return firstFailedConnectionResult != null &&
                firstConflictingResolutionConnectionResult != null &&
                firstFailedConnectionPriority > firstConflictingResolutionPriority ?
                firstConflictingResolutionConnectionResult : firstFailedConnectionResult;
    }

    static Map t(o3 manager, Map results) {
        manager.errorResults = results;
        return results;
    }

    private final <T extends d_2.a<? extends p, ? extends a.b>> boolean rejectIfResultError(@NonNull T call) {
        a.c_2<?> clientKey = call.z();
        ConnectionResult connectionResult = getConnectionResult(clientKey);
        // Before any results exist, the lookup gives null, so calls are let through.
        if (connectionResult == null || connectionResult.y() != 4)
            return false;
        // Fails the call at once with a code 4 Status. The third argument comes from effectBase.c,
        // using the client's w() key and the identity hash of statusHandler.
        call.b(new Status(4, null, effectBase.c(clients.get(clientKey).w(), System.identityHashCode(statusHandler))));
        return true;
    }

    static boolean v(o3 manager) {
        return manager.connecting;
    }

    static Map w(o3 manager) {
        return manager.clients;
    }

    static Map x(o3 manager) {
        return manager.connectionResults;
    }

    static boolean y(o3 manager) {
        return manager.hasPartialSignIn;
    }

    static ConnectionResult z(o3 manager) {
        return manager.pickResultToReport();
    }

    @Override
    public final <A extends a.b, T extends d_2.a<? extends p, A>> T C0(@NonNull T call) {
        a.c_2<?> clientKey = call.z();
        if (useSignInFlow && rejectIfResultError(call))
            return call;

        this.statusHandler.B.b(call);

        return clients.get(clientKey).k(call);
    }

    @Override
    public final <A extends a.b, R extends p, T extends d_2.a<R, A>> T D0(@NonNull T call) {
        if (this.useSignInFlow && this.rejectIfResultError(call)) {
            return call;
        }
        // Queued calls are replayed later through C0 by flushPendingCalls, which other code in the
        // package can call through the D accessor.
        if (!this.isConnected()) {
            this.pendingCalls.add(call);
            return call;
        }
        this.statusHandler.B.b(call);
        return this.clients.get(call.z()).f(call);
    }

    @Override
    public final boolean a() {
        boolean hasTempConnectionResults;
        lock.lock();
        try {
            // True only between connect() and the moment results are stored. disconnect() makes it
            // false by clearing connecting.
            hasTempConnectionResults = connectionResults == null && connecting;
        } finally {
            lock.unlock();
        }
        return hasTempConnectionResults;
    }

    @Override
    public final boolean isConnected() {
        lock.lock();
        boolean hasTempConnectionResults;
        try {
            hasTempConnectionResults = connectionResults != null && lastFailure == null;
        } finally {
            lock.unlock();
        }
        return hasTempConnectionResults;
    }

    @Override
    public final void connect() {
        this.lock.lock();
        try {
            // A second connect() during an attempt is ignored. Otherwise all earlier results,
            // failures and any resolver reference are dropped before the new attempt starts.
            if (this.connecting) {
                return;
            }
            this.connecting = true;
            this.connectionResults = null;
            this.errorResults = null;
            this.signInResolver = null;
            this.lastFailure = null;
            this.effectBase.E();
            this.effectBase.g(this.clients.values()).f(new com.google.android.gms.common.util.f0.a(this.looper), new q3(this, null));
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void g() {
        this.lock.lock();
        try {
            // Runs effectBase.a() and calls a() on any pending sign-in resolver before marking the
            // sign-in clients. The shared ConnectionResult(4) is written for each of them.
            this.effectBase.a();
            if (this.signInResolver != null) {
                this.signInResolver.a();
                this.signInResolver = null;
            }
            if (this.errorResults == null) {
                this.errorResults = new ArrayMap(this.signInClients.size());
            }
            ConnectionResult errorResult = new ConnectionResult(4);
            Iterator<n3<?>> iterator = this.signInClients.values().iterator();
            while (iterator.hasNext()) {
                this.errorResults.put(iterator.next().w(), errorResult);
            }
            if (this.connectionResults != null) {
                // Merges the code 4 marks into the existing results, so rejectIfResultError turns
                // later calls to those clients away.
                this.connectionResults.putAll(this.errorResults);
            }
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final boolean e(s callback) {
        lock.lock();
        try {
            // Returns false when idle, or when every sign-in client already has a result passing
            // Q(). Otherwise it starts a new sign-in pass and returns true.
            if (!connecting || allSignInClientsSucceeded()) {
                return false;
            }
            this.effectBase.E();
            // Replaces any earlier resolver reference. Only the newest one is kept for g() and
            // disconnect() to cancel.
            this.signInResolver = new a0(this, callback);
            this.effectBase.g(this.signInClients.values()).f(new com.google.android.gms.common.util.f0.a(this.looper), this.signInResolver);

            return true;
        } finally {
            lock.unlock();
        }
    }

    @Override
    @javax.annotation.a0.a("mLock")
    public final ConnectionResult h() {
        this.connect();
        while (this.a()) {
            try {
                this.connectionCondition.await();
            } catch (InterruptedException interruptedException) {
                // Restores the interrupt flag before returning code 15, so the caller can still
                // see the interrupt.
                Thread.currentThread().interrupt();
                return new ConnectionResult(15, null);
            }
        }
        if (this.isConnected()) {
            return ConnectionResult.c0;
        }
        if (this.lastFailure != null) {
            return this.lastFailure;
        }
        // Reached when waiting ended without results or a failure, for example after disconnect()
        // cleared the state.
        return new ConnectionResult(13, null);
    }

    @Override
    @javax.annotation.a0.a("mLock")
    public final ConnectionResult c(long timeout, TimeUnit timeUnit) {
        this.connect();
        // awaitNanos returns the time left. Example: a timeout of 2 seconds starts at
        // 2,000,000,000 ns and shrinks with each wakeup. Once it reaches zero or below, the
        // attempt is disconnected and code 14 is returned. A zero timeout times out at once if the
        // attempt is still pending.
        long tempAwait = timeUnit.toNanos(timeout);
        while (this.a()) {
            if (tempAwait > 0L) {
                try {
                    tempAwait = this.connectionCondition.awaitNanos(tempAwait);
                } catch (InterruptedException interruptedException) {
                    Thread.currentThread().interrupt();
                    return new ConnectionResult(15, null);
                }
            } else {
                this.disconnect();
                return new ConnectionResult(14, null);
            }
        }
        if (isConnected()) {
            return ConnectionResult.c0;
        }
        if (lastFailure != null) {
            return lastFailure;
        }
        return new ConnectionResult(13, null);
    }

    @Nullable
    @Override
    public final ConnectionResult d(@NonNull a<?> api) {
        // Maps the API to its client key first, so an API without a wrapper yields null.
        return getConnectionResult(api.a());
    }

    @Override
    public final void f() {
    }

    @Override
    public final void b(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
    }

    @Override
    public final void disconnect() {
        lock.lock();
        try {
            this.connecting = false;
            this.connectionResults = null;
            this.errorResults = null;

            if (this.signInResolver != null) {
                this.signInResolver.a();
                this.signInResolver = null;
            }
            this.lastFailure = null;
            // Every queued call gets s(null) followed by f(), so none is left for a later flush.
            while (!pendingCalls.isEmpty()) {
                d_2.a<?, ?> call = pendingCalls.remove();
                call.s(null);
                call.f();
            }
            // Wakes threads blocked in h() or c(). Their a() check now returns false because
            // connecting was cleared.
            this.connectionCondition.signalAll();
        } finally {
            lock.unlock();
        }
    }

}
