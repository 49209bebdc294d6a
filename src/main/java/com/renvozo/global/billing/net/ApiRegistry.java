/*
 * Hands out ApiService implementations by class. A class registered beforehand is created once
 * through its no-argument constructor and then cached. A class that was never registered, or that
 * fails to instantiate, gets a fresh OkHttpDataFetcher instead. Registration must therefore come
 * before the first getApi call for a class to get the cached instance.
 */
package com.renvozo.global.billing.net;

import android.util.Log;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ApiRegistry {
    private static final String TAG;
    /**
     * LinkedHashSet keeps registration order and ignores duplicate registrations.
     */
    private final Set<Class<? extends ApiService>> registeredClasses = new LinkedHashSet<>();
    private final Map<Class<? extends ApiService>, ApiService> instances = new HashMap<>();

    static {
        ANRTrace.enter(50726);
        TAG = ApiRegistry.class.getSimpleName();
        ANRTrace.exit(50726);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public @NonNull
    <V, T extends ApiService<V>> T getApi(Class<T> clazz) {
        ANRTrace.enter(50725);
        T t;
        try {
            if (instances.get(clazz) != null) {
                t = (T) instances.get(clazz);
            } else if (registeredClasses.contains(clazz)) {
                t = clazz.newInstance();
                instances.put(clazz, t);
            } else {
                // The fallback is never cached, so each call for an unregistered class builds a
                // new fetcher.
                t = (T) new OkHttpDataFetcher();
            }
        } catch (InstantiationException e) {
            Log.e(TAG, e.getMessage());
            t = (T) new OkHttpDataFetcher();
        } catch (IllegalAccessException e) {
            Log.e(TAG, e.getMessage());
            t = (T) new OkHttpDataFetcher();
        }
        ANRTrace.exit(50725);
        return t;
    }

    public <V, T extends ApiService<V>> void register(Class<T> clazz) {
        ANRTrace.enter(50724);
        registeredClasses.add(clazz);
        ANRTrace.exit(50724);
    }

}
