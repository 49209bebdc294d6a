/*
 * Central singleton for analytics, keeping one FirebaseAnalytics handle in a static field that the
 * listener and the recovery callback read. On its first call, startOverlimitWatch obtains that
 * handle and opens the local property store, then it may subscribe to a Firestore query for the
 * given gid. User properties go both to analytics and, as one-key JSON rows, into the store.
 * recoverProperties replays those rows, and replaceGid resets them to a single gid row. Until the
 * handle exists and the store is open, events and stored properties are dropped.
 */
package com.renvozo.library.hwanalytics.firebase;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.renvozo.library.spm.SpmConfig;
import com.renvozo.library.device.util.SpmLogger;
import com.res.ANRTrace;

import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class FirebaseManager {

    public static final FirebaseManager INSTANCE;

    /**
     * Null until startOverlimitWatch or setAnalytics sets it; OverlimitListener and
     * RecoveryPropertiesCallback read it through getAnalytics.
     */
    private static @Nullable
    FirebaseAnalytics analytics;

    static {
        ANRTrace.begin(49549);
        INSTANCE = new FirebaseManager();
        ANRTrace.end(49549);
    }

    private FirebaseManager() {
    }

    public final @Nullable
    FirebaseAnalytics getAnalytics() {
        ANRTrace.begin(49542);
        FirebaseAnalytics current = analytics;
        ANRTrace.end(49542);
        return current;
    }

    public final void setAnalytics(@Nullable FirebaseAnalytics firebaseAnalytics) {
        ANRTrace.begin(49543);
        analytics = firebaseAnalytics;
        ANRTrace.end(49543);
    }

    /**
     * 开启超限监听线程，触发超限后，会检查用户属性的完整性
     *
     * @param gid:gid
     * @param context:上下文
     */
    @MainThread
    public final void startOverlimitWatch(@Nullable String gid, @NonNull Context context) {
        ANRTrace.begin(49544);
        // The store is opened only while no handle exists, so if setAnalytics has already supplied
        // one, the store is not opened here.
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context);
            FirebasePropertyStore.INSTANCE.open(context);
        }
        if (!SpmConfig.INSTANCE.isResetUserProperty()) {
            ANRTrace.end(49544);
            return;
        }
        if (TextUtils.isEmpty(gid)) {
            ANRTrace.end(49544);
            return;
        }
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        // Local persistence is turned off on the shared instance, so no query data is cached on
        // disk between launches.
        FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder()
                .setPersistenceEnabled(false)
                .build();
        firestore.setFirestoreSettings(settings);
        firestore.collection("overlimit_user")
                .whereEqualTo("id", gid)
                .addSnapshotListener(Executors.newSingleThreadExecutor(), new OverlimitListener(gid));
        ANRTrace.end(49544);
    }

    public final void logEvent(@NonNull String event, @NonNull Bundle bundle) {
        ANRTrace.begin(49545);
        // Events logged before a handle exists are dropped, not queued.
        if (analytics != null) {
            analytics.logEvent(event, bundle);
        }
        ANRTrace.end(49545);
    }

    public final void recoverProperties() {
        ANRTrace.begin(49546);
        SpmLogger.INSTANCE.logInfo("recoveryProperties");
        // The query runs on the store's worker after any writes queued before it, and the callback
        // applies the rows on that same thread.
        FirebasePropertyStore.INSTANCE.queryProperties(RecoveryPropertiesCallback.INSTANCE);
        ANRTrace.end(49546);
    }

    @WorkerThread
    public final void trackUserProperty(@NonNull String key, @NonNull String value) {
        ANRTrace.begin(49548);
        try {
            if (analytics != null) {
                analytics.setUserProperty(key, value);
            }
            // For key "plan" and value "pro" this stores {"plan":"pro"}, the one-key form that
            // RecoveryPropertiesCallback reads back.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(key, value);
            FirebasePropertyStore.INSTANCE.saveProperties(jsonObject.toString());
        } catch (JSONException e) {
            SpmLogger.INSTANCE.logError("trackUserProperties" + e);
        }
        ANRTrace.end(49548);
    }

    /**
     * Sets a user property from any thread: the property goes to the analytics handle (when one
     * exists) and into the local property store on a background thread, as
     * {@link #trackUserProperty(String, String)} does, so it can be replayed by recoverProperties.
     * Null keys or values are ignored.
     */
    public final void setUserProperty(@Nullable final String key, @Nullable final String value) {
        if (key == null || value == null) {
            return;
        }
        userPropertyExecutor().execute(new Runnable() {
            @Override
            public void run() {
                trackUserProperty(key, value);
            }
        });
    }

    /**
     * Created once, on first use, under the class lock in userPropertyExecutor; it is separate
     * from the property store's own worker.
     */
    private static java.util.concurrent.ExecutorService propertyExecutor;

    private static synchronized java.util.concurrent.ExecutorService userPropertyExecutor() {
        // One worker keeps the properties stored in the order they were set.
        if (propertyExecutor == null) {
            propertyExecutor = Executors.newSingleThreadExecutor();
        }
        return propertyExecutor;
    }

    // gives OverlimitListener access to the private replaceGid
    public static final void replaceGidFor(FirebaseManager manager, String gid) {
        ANRTrace.begin(49550);
        manager.replaceGid(gid);
        ANRTrace.end(49550);
    }

    private final void replaceGid(String gid) {
        ANRTrace.begin(49547);
        SpmLogger.INSTANCE.logInfo("deleteAllPropertyCache");
        // Clear and save are queued on the same single-thread store worker, so the delete runs
        // before this insert. For gid "g1" the store then holds only {"gid":"g1"}, plus any rows
        // saved afterwards.
        FirebasePropertyStore.INSTANCE.clearAll();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gid", gid);
        } catch (JSONException e) {
            e.printStackTrace();
            SpmLogger.INSTANCE.logError("deleteAllPropertyCache" + e);
        }
        FirebasePropertyStore.INSTANCE.saveProperties(jsonObject.toString());
        ANRTrace.end(49547);
    }

}
