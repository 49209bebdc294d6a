/*
 * Lazily created singleton that records in SharedPreferences when subscription data was last
 * refreshed. It reports whether that time is older than 24 hours. getInstance builds the instance
 * once under a lock on the Companion's class, and that first build reads the application from
 * ValnoVia.
 */
package valnovia.subscription;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import valnovia.ValnoVia;

public final class SubscriptionCache {

    private static SubscriptionCache instance;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public final SubscriptionCache getInstance() {
            if (SubscriptionCache.getCachedInstance() == null) {
                // Checked again inside the lock so two threads racing past the first check build
                // only one instance.
                synchronized (SubscriptionCache.Companion.getClass()) {
                    if (SubscriptionCache.getCachedInstance() == null) {
                        SubscriptionCache.setCachedInstance(new SubscriptionCache());
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            SubscriptionCache instance = SubscriptionCache.getCachedInstance();
            if (instance == null) {
                Intrinsics.throwNpe();
            }
            return instance;
        }
    }

    /**
     * 86,400,000 ms, one day, which still fits in an int.
     */
    private final int CACHE_TTL_MS = 24 * 60 * 60 * 1000;

    private final String KEY_UPDATE_TIME = "subs_update_time";

    private final String PREFS_NAME = "subs_info";

    private SharedPreferences prefs;

    public SubscriptionCache() {
        // Needs ValnoVia to hold an application before the first getInstance call.
        SharedPreferences sharedPreferences = ValnoVia.getInstance().getApplication()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "application.getSharedPre\u2026ME, Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
    }

    public final boolean isExpired() {
        boolean z;
        // With no saved time the default 0 makes it expired. Otherwise a time saved at T is
        // expired only from T + 86,400,001 ms, as the comparison is strict.
        z = (System.currentTimeMillis() - prefs.getLong(KEY_UPDATE_TIME, 0L) > ((long) CACHE_TTL_MS));
        return z;
    }

    /**
     * apply updates the in-memory value at once and writes to disk asynchronously, so isExpired
     * sees the new time immediately.
     */
    public final void saveUpdateTime(long j) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(KEY_UPDATE_TIME, j);
        editor.apply();
    }

    public static final SubscriptionCache getCachedInstance() {
        return instance;
    }

    public static final void setCachedInstance(SubscriptionCache subscriptionCache) {
        instance = subscriptionCache;
    }
}
