/*
 * Typed key-value storage facade over a JSON-backed store, chosen per process when init runs. get
 * and put dispatch on the StorageKey's declared Java type to the matching typed accessor, casting
 * the key's default or the supplied value. Calls must follow construction then init, since storage
 * stays null until init has loaded the store. Each public method is wrapped in paired ANRTrace
 * enter and exit calls with a per-method number.
 */
package com.renvozo.library.gid.base.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.renvozo.library.gid.base.GidContext;
import com.renvozo.library.gid.base.thread.BaseManager;
import com.renvozo.library.gid.base.thread.Initializable;
import com.res.ANRTrace;

/**
 * Entry point for reading and writing StorageKey values. It must be initialised before use; get
 * and put call ensureInitialized.
 */
public class StorageManager extends BaseManager implements Initializable {

    private static final String TAG    = "StorageManager";
    private              GidContext                    config;
    /**
     * Null until init finishes; isInitialized treats null as not ready.
     */
    private              KeyValueStorage               storage;

    /**
     * Only keeps the context; no storage is opened until init is called.
     */
    public StorageManager(@NonNull final GidContext config) {
        this.config = config;
    }

    private void putBoolean(final String key, final Boolean value, final boolean type) {
        ANRTrace.methodEnter(49674);
        storage.putBoolean(key, value);
        ANRTrace.methodExit(49674);
    }

    private void putInteger(final String key, final Integer value, final boolean type) {
        ANRTrace.methodEnter(49672);
        storage.putInt(key, value);
        ANRTrace.methodExit(49672);
    }

    private void putLong(final String key, final Long value, final boolean type) {
        ANRTrace.methodEnter(49673);
        storage.putLong(key, value);
        ANRTrace.methodExit(49673);
    }

    private void putString(final String key, final String value, final boolean type) {
        ANRTrace.methodEnter(49671);
        storage.putString(key, value);
        ANRTrace.methodExit(49671);
    }

    @Override
    public void init() {
        ANRTrace.methodEnter(49675);
        // The main process gets writable storage with backup. Other processes get read-only
        // storage that reloads when the file changes.
        final JsonStorage jsonStorage = (config.isMainProcess()) ? new MainProcessStorage(config)
                : new SubProcessStorage(config);
        jsonStorage.init();
        // storage is assigned only after jsonStorage.init() returns, so isInitialized never sees a
        // half-loaded store.
        storage = jsonStorage;

        // The base initialisation runs only after storage is set.
        super.init();
        ANRTrace.methodExit(49675);
    }

    @SuppressWarnings({"unchecked"})
    public <T> T get(final StorageKey<T> key) {
        // Each methodEnter has a matching methodExit with the same number before every return or
        // throw, so a new exit path must call methodExit too.
        ANRTrace.methodEnter(49669);
        ensureInitialized();
        // Dispatches on the declared type. An Integer or Long key with a null default would throw
        // NullPointerException on unboxing, so those keys need a non-null default.
        if (String.class.equals(key.type)) {
            final String value = storage.getString(key.key, (String) key.defaultValue);
            ANRTrace.methodExit(49669);
            return (T) value;
        } else if (Integer.class.equals(key.type)) {
            // The default is passed to getInt, and the int result is boxed back to Integer before
            // the unchecked cast to T.
            final int value = storage.getInt(key.key, (Integer) key.defaultValue);
            ANRTrace.methodExit(49669);
            return (T) (Integer) value;
        } else if (Long.class.equals(key.type)) {
            final long value = storage.getLong(key.key, (Long) key.defaultValue);
            ANRTrace.methodExit(49669);
            return (T) (Long) value;
        } else if (Boolean.class.equals(key.type)) {
            final boolean value = storage.getBoolean(key.key, (Boolean) key.defaultValue);
            ANRTrace.methodExit(49669);
            return (T) (Boolean) value;
        } else {
            // Any other declared type, such as Float, fails here with a message ending in its
            // simple name, e.g. "Float".
            final IllegalArgumentException exception =
                    new IllegalArgumentException("Illegal ues:" + key.type.getSimpleName());
            ANRTrace.methodExit(49669);
            throw exception;
        }
    }

    /**
     * 返回私有化配置使用的 SharedPreferences
     */
    public SharedPreferences getSharedPreferences2() {
        ANRTrace.methodEnter(49677);
        // This reads a separate SharedPreferences file straight from the Context and does not
        // depend on init or the JSON store.
        final SharedPreferences sharedPreferences = config.getContext().getSharedPreferences(
                "TeemoPrivatizedPrefs", Context.MODE_PRIVATE);
        ANRTrace.methodExit(49677);
        return sharedPreferences;
    }

    @Override
    public boolean isInitialized() {
        ANRTrace.methodEnter(49676);
        // Readiness needs both the reference set and the store itself reporting ready.
        final boolean initialized = storage != null && storage.isInitialized();
        ANRTrace.methodExit(49676);
        return initialized;
    }

    /**
     * Does nothing in processes other than the main one, so only one process writes the data file.
     * The flagged value is passed on but is not used by the put helpers.
     */
    public <T> StorageManager put(final StorageKey<T> key, final T value) {
        ANRTrace.methodEnter(49670);
        // This check comes before ensureInitialized, so in other processes put returns without
        // touching storage even if init never ran.
        if (!config.isMainProcess()) {
            ANRTrace.methodExit(49670);
            return this;
        }

        ensureInitialized();
        final String s = key.key;
        final boolean flagged = key.flagged;
        if (String.class.equals(key.type)) {
            putString(s, (String) value, flagged);
        } else if (Integer.class.equals(key.type)) {
            putInteger(s, (Integer) value, flagged);
        } else if (Long.class.equals(key.type)) {
            putLong(s, (Long) value, flagged);
        } else if (Boolean.class.equals(key.type)) {
            putBoolean(s, (Boolean) value, flagged);
        } else {
            final IllegalArgumentException exception =
                    new IllegalArgumentException("Illegal ues:" + key.type.getSimpleName());
            ANRTrace.methodExit(49670);
            throw exception;
        }
        ANRTrace.methodExit(49670);
        // Returning this lets writes chain, e.g. put(a, 1).put(b, 2).
        return this;
    }
}
