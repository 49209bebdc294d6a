/*
 * Chooses and drives the storage for this process and serves typed reads and writes through
 * PrefKey. When abTest reports initialized, init builds MainProcessStorage as the active store
 * plus a SharedStorage, links them through a DelegatingListener and an OverlayListener, and
 * catches up if the shared file's version has moved past the one main last recorded; otherwise it
 * uses SubProcessStorage. getValue and putValue dispatch on the key's value type; writes go to the
 * active store and, for shared keys, also to the shared one. init must finish before any get or
 * put, since activeStorage is null until then.
 */
package com.renvozo.library.abtest.storage;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.renvozo.library.abtest.ABTestCore;
import com.renvozo.library.abtest.thread.Initializable;
import com.renvozo.library.abtest.thread.PrefsManager;
import com.renvozo.library.abtest.log.Logger;
import com.renvozo.library.abtest.util.FileHelper;
import com.renvozo.library.abtest.util.PrefKey;
import com.res.ANRTrace;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class StorageManager extends PrefsManager implements Initializable {
    private static final String TAG = "StorageManager";

    private ABTestCore abTest;
    private StorageEditor sharedStorage;
    /**
     * Null until init; holds MainProcessStorage or SubProcessStorage.
     */
    private StorageEditor activeStorage;

    public StorageManager(@NonNull ABTestCore abTest) {
        this.abTest = abTest;
    }

    /**
     * The boxed value is unboxed by the storage call, so null throws NullPointerException; the
     * same holds for the other put helpers.
     */
    private void putBoolean(String key, Boolean value, boolean shared) {
        ANRTrace.e(50256);
        activeStorage.putBoolean(key, value);
        if (shared) {
            sharedStorage.putBoolean(key, value);
        }
        ANRTrace.a(50256);
    }

    private void putInteger(String key, Integer value, boolean shared) {
        ANRTrace.e(50254);
        activeStorage.putInt(key, value);
        if (shared) {
            sharedStorage.putInt(key, value);
        }
        ANRTrace.a(50254);
    }

    private void putLong(String key, Long value, boolean shared) {
        ANRTrace.e(50255);
        activeStorage.putLong(key, value);
        if (shared) {
            sharedStorage.putLong(key, value);
        }
        ANRTrace.a(50255);
    }

    private void putString(String key, String value, boolean shared) {
        ANRTrace.e(50253);
        activeStorage.putString(key, value);
        if (shared) {
            sharedStorage.putString(key, value);
        }
        ANRTrace.a(50253);
    }

    @Override
    public void init() {
        ANRTrace.e(50257);
        BaseStorage active;
        if (abTest.isInitialized()) {
            BaseStorage main = new MainProcessStorage(abTest);
            // SharedStorage needs its listener at construction and OverlayListener needs the
            // SharedStorage, so the listener starts empty and gets its delegate afterwards.
            DelegatingListener listener = new DelegatingListener();
            BaseStorage shared = new SharedStorage(abTest, listener);
            listener.setDelegate(new OverlayListener(main, shared));
            main.init();
            shared.init();
            sharedStorage = shared;
            active = main;
            long version = shared.getVersion();
            PrefKey sharedVersion = PrefKey.SHARED_VERSION;
            // Example: main recorded 7 and the shared file is at 9, so the listener fires now,
            // merges the shared keys and records 9.
            long lastVersion = main.getLong(sharedVersion.name, (Long) sharedVersion.defaultValue);
            // shared file was written by another process while this one was not running
            if (lastVersion < version) {
                Logger.info(TAG, "SharedStorage file changed in app closed state, await sync.");
                // This calls the delegating listener directly, running the overlay synchronously
                // without a second reload of the shared file that was just loaded.
                listener.onChanged(shared.getFile());
            }
        } else {
            active = new SubProcessStorage(abTest);
            active.init();
        }
        activeStorage = active;
        super.init();
        ANRTrace.a(50257);
    }

    /**
     * Example: a PrefKey whose valueType is Long reads through getLong with its default and
     * returns the boxed result; a value type other than String, Integer, Long or Boolean throws
     * IllegalArgumentException.
     */
    public <T> T getValue(PrefKey<T> key) {
        ANRTrace.e(50251);
        waitForInit();
        if (String.class.equals(key.valueType)) {
            T e = (T) activeStorage.getString(key.name, (String) key.defaultValue);
            ANRTrace.a(50251);
            return e;
        } else if (Integer.class.equals(key.valueType)) {
            T e = (T) Integer.valueOf(activeStorage.getInt(key.name, (Integer) key.defaultValue));
            ANRTrace.a(50251);
            return e;
        } else if (Long.class.equals(key.valueType)) {
            T e = (T) Long.valueOf(activeStorage.getLong(key.name, (Long) key.defaultValue));
            ANRTrace.a(50251);
            return e;
        } else if (Boolean.class.equals(key.valueType)) {
            T e = (T) Boolean.valueOf(activeStorage.getBoolean(key.name, (Boolean) key.defaultValue));
            ANRTrace.a(50251);
            return e;
        }
        IllegalArgumentException exception = new IllegalArgumentException("Illegal ues:" + key.valueType.getSimpleName());
        ANRTrace.a(50251);
        throw exception;
    }

    public <T> StorageManager putValue(PrefKey<T> key, T value) {
        ANRTrace.e(50252);
        // When abTest reports not initialized, the active store is SubProcessStorage, and writes
        // are dropped here without touching it.
        if (!abTest.isInitialized()) {
            ANRTrace.a(50252);
            return this;
        }
        waitForInit();
        String name = key.name;
        // Shared keys go to both stores; SharedStorage drops them without writing when its file is
        // null.
        boolean shared = key.shared;
        if (String.class.equals(key.valueType)) {
            putString(name, (String) value, shared);
            ANRTrace.a(50252);
            return this;
        } else if (Integer.class.equals(key.valueType)) {
            putInteger(name, (Integer) value, shared);
            ANRTrace.a(50252);
            return this;
        } else if (Long.class.equals(key.valueType)) {
            putLong(name, (Long) value, shared);
            ANRTrace.a(50252);
            return this;
        } else if (Boolean.class.equals(key.valueType)) {
            putBoolean(name, (Boolean) value, shared);
            ANRTrace.a(50252);
            return this;
        }
        IllegalArgumentException exception = new IllegalArgumentException("Illegal ues:" + key.valueType.getSimpleName());
        ANRTrace.a(50252);
        throw exception;
    }

    /**
     * False until init assigns activeStorage; after that it follows that store's own load state.
     */
    @Override
    public boolean isInitialized() {
        ANRTrace.e(50258);
        boolean active = false;
        if (activeStorage != null) {
            active = activeStorage.isInitialized();
        }
        ANRTrace.a(50258);
        return active;
    }

    private static class OverlayListener implements FileHelper.ChangeListener {
        private final BaseStorage mainStorage;
        private final BaseStorage sharedStorage;

        public OverlayListener(BaseStorage mainStorage, BaseStorage sharedStorage) {
            this.mainStorage = mainStorage;
            this.sharedStorage = sharedStorage;
        }

        @Override
        public void onChanged(FileHelper file) {
            ANRTrace.e(50613);
            Logger.info(TAG, "SharedStorage file changed, try overlay.");
            // withVersion false keeps main's own PREFS_VERSION, and filterShare true copies only
            // shared keys.
            mainStorage.overlayFrom(sharedStorage, false, true);
            PrefKey sharedVersion = PrefKey.SHARED_VERSION;
            // The next init compares against the shared version recorded here; the overlay and
            // this put mark main dirty, so both are saved at its next idle pass.
            mainStorage.putLong(sharedVersion.name, sharedStorage.getVersion());
            ANRTrace.a(50613);
        }
    }
}
