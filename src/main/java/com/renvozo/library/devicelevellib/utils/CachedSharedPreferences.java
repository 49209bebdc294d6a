/*
 * Wraps the default SharedPreferences in a process-wide singleton with an in-memory write-through
 * map. Puts write to the preferences and then record the value in the map, under a lock on the
 * instance. Gets look in the map first and fall back to the preferences when the key is absent or
 * holds another type. Values read from the preferences are never added to the map, so only keys
 * written through this object are served from memory. Companion.getInstance creates the singleton
 * once, using double-checked locking on the volatile instance field.
 */
package com.renvozo.library.devicelevellib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class CachedSharedPreferences {
    private final SharedPreferences preferences;
    /**
     * Kotlin lazy property: the map is built on the first getCache call, not in the constructor.
     * LazyKt.lazy without a mode synchronizes that first creation.
     */
    private final Lazy cache$delegate = LazyKt.lazy(new Function0<HashMap<String, Object>>() {
        @Override
        public HashMap<String, Object> invoke() {
                ANRTrace.e(47376);
                HashMap<String, Object> map = createCache();
                ANRTrace.a(47376);
                return map;
        }

        @NonNull
        public final HashMap<String, Object> createCache() {
                ANRTrace.e(47377);
                HashMap<String, Object> map = new HashMap();
                ANRTrace.a(47377);
                return map;
        }
    });

    @Nullable
    private static volatile CachedSharedPreferences instance;
    static final /* synthetic */ KProperty[] $$delegatedProperties;
    public static final Companion Companion;

    static {
        ANRTrace.e(47400);
        $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CachedSharedPreferences.class), "cache", "getCache()Ljava/util/HashMap;"))};
        Companion = new Companion();
        ANRTrace.a(47400);
    }

    private CachedSharedPreferences(Context context) {
        // Uses the application context, so the singleton does not keep the Context passed by its
        // first caller.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "PreferenceManager.getDef…ntext.applicationContext)");
        this.preferences = defaultSharedPreferences;
    }

    /**
     * Public entry that takes Kotlin's DefaultConstructorMarker. The marker is ignored, and
     * Companion passes null for it.
     */
    public CachedSharedPreferences(@NonNull Context context, DefaultConstructorMarker defaultConstructorMarker) {
        this(context);
    }

    @Nullable
    public static final CachedSharedPreferences peekInstance() {
        try {
            ANRTrace.e(47406);
            return CachedSharedPreferences.instance;
        } finally {
            ANRTrace.a(47406);
        }
    }

    /**
     * Replaces the shared instance outright. Passing null makes the next getInstance build a new
     * one.
     */
    public static final void setInstance(@Nullable CachedSharedPreferences cachedSharedPreferences) {
        try {
            ANRTrace.e(47407);
            CachedSharedPreferences.instance = cachedSharedPreferences;
        } finally {
            ANRTrace.a(47407);
        }
    }

    private final HashMap<String, Object> getCache() {
        ANRTrace.e(47401);
        Lazy lazy = this.cache$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        HashMap<String, Object> cache = (HashMap) lazy.getValue();
        ANRTrace.a(47401);
        return cache;
    }

    public final int getInt(@NonNull String str, int i) {
        try {
            ANRTrace.e(47403);
            Intrinsics.checkNotNullParameter(str, "key");
            Object obj = getCache().get(str);
            // A key holding a String, or never put through this object, falls through to the
            // preferences. For example, getInt("k", 3) for an unwritten key returns the stored
            // preference or 3.
            if (obj == null || !(obj instanceof Integer)) {
                return this.preferences.getInt(str, i);
            }
            return ((Integer) obj).intValue();
        } finally {
            ANRTrace.a(47403);
        }
    }

    @NonNull
    public final String getString(@NonNull String str, @NonNull String str2) {
        try {
            ANRTrace.e(47405);
            Intrinsics.checkNotNullParameter(str, "key");
            Intrinsics.checkNotNullParameter(str2, "default");
            Object obj = getCache().get(str);
            // Same fallback as getInt. The map is only read here, so a miss costs a preferences
            // lookup every time.
            if (obj == null || !(obj instanceof String)) {
                String string = this.preferences.getString(str, str2);
                Intrinsics.checkNotNullExpressionValue(string, "value");
                return string;
            }
            return (String) obj;
        } finally {
            ANRTrace.a(47405);
        }
    }

    public final void putInt(@NonNull String str, int i) {
        // Locking on this orders concurrent puts, so the preferences and the map end with the same
        // last value for a key. Gets do not take this lock.
        synchronized (this) {
            try {
                ANRTrace.e(47402);
                Intrinsics.checkNotNullParameter(str, "key");
                // apply() updates the preferences in memory at once and writes to disk in the
                // background, so a later preferences read agrees with the map right away.
                this.preferences.edit().putInt(str, i).apply();
                getCache().put(str, Integer.valueOf(i));
            } finally {
                ANRTrace.a(47402);
            }
        }
    }

    public final void putString(@NonNull String str, @NonNull String str2) {
        synchronized (this) {
            try {
                ANRTrace.e(47404);
                Intrinsics.checkNotNullParameter(str, "key");
                Intrinsics.checkNotNullParameter(str2, "value");
                this.preferences.edit().putString(str, str2).apply();
                getCache().put(str, str2);
            } finally {
                ANRTrace.a(47404);
            }
        }
    }

    /**
     * The process-wide instance, created on first use (same as Companion.getInstance).
     */
    @NonNull
    public static CachedSharedPreferences getInstance(@NonNull Context context) {
        return Companion.getInstance(context);
    }

    public static final class Companion {
        private Companion() {
        }

        @NonNull
        public final CachedSharedPreferences getInstance(@NonNull Context context) {
            CachedSharedPreferences peekInstance;
            try {
                ANRTrace.e(47433);
                Intrinsics.checkNotNullParameter(context, "context");
                // The first check skips the lock once the instance exists. The second, inside the
                // class lock, stops two threads that both saw null from creating two instances.
                if (peekInstance() == null) {
                    synchronized (Companion.class) {
                        if (peekInstance() == null) {
                            setInstance(new CachedSharedPreferences(context, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                }
                peekInstance = peekInstance();
                if (peekInstance == null) {
                    // Throws NullPointerException if the field is null again by this point.
                    Intrinsics.throwNpe();
                }
            } finally {
                ANRTrace.a(47433);
            }

            return peekInstance;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
