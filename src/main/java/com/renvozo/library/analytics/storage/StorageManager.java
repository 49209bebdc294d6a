/*
 * Gives typed get and set access to settings named by StorageKey, using stores that initialize
 * chooses once. When sdkContent.isLocalOnly() is true, it loads a MainProcessStorage as the active
 * store and a file-backed SharedStorage. Writes to sync keys go to both stores, and an
 * OverlayListener copies shared values back into the main store whenever the shared file changes.
 * Otherwise only a SubProcessStorage is loaded, and setValue does nothing. getValue and setValue
 * call ensureInitialized, so initialize comes first.
 */
package com.renvozo.library.analytics.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.renvozo.library.analytics.file.FileHelper;
import com.renvozo.library.analytics.file.ForwardingFileListener;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.app.thread.BaseComponent;
import com.renvozo.library.analytics.thread.InitializableComponent;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

public class StorageManager extends BaseComponent implements InitializableComponent {
    private static final String LOG_TAG = "StorageManager";
    /**
     * Supplies the Context for getPreferences and the isLocalOnly flag, which picks the stores in
     * initialize and gates every write in setValue.
     */
    private TeemoContext sdkContent;
    /**
     * Store that every read and write goes to; it is null until initialize assigns it, which is
     * why isInitialized checks it first.
     */
    private StorageEditor activeStorage;
    /**
     * Mirror for keys flagged sync; it is assigned only in the isLocalOnly branch of initialize
     * and left null in every other process.
     */
    private StorageEditor sharedStorage;
    /**
     * Null until initialize, so getPrefsHelper returns null if called earlier.
     */
    private PrefsHelper prefsHelper;

    /**
     * Only keeps the context; no store or preferences are touched until initialize.
     */
    public StorageManager(@NonNull TeemoContext sdkContent) {
        this.sdkContent = sdkContent;
    }

    /**
     * Every write goes to the active store. Only keys marked sync are also mirrored to shared
     * storage, which exists only in the local process.
     */
    private void putStringValue(String key, String value, boolean sync) {
        ANRTrace.e(54238);
        activeStorage.putString(key, value);
        if (sync) {
            sharedStorage.putString(key, value);
        }
        ANRTrace.a(54238);
    }

    private void putIntValue(String key, Integer value, boolean sync) {
        ANRTrace.e(54239);
        // The boxed value is unboxed here, so a null value throws NullPointerException. The long
        // and boolean writes behave the same way.
        activeStorage.putInt(key, value);
        if (sync) {
            sharedStorage.putInt(key, value);
        }
        ANRTrace.a(54239);
    }

    private void putLongValue(String key, Long value, boolean sync) {
        ANRTrace.e(54240);
        activeStorage.putLong(key, value);
        if (sync) {
            sharedStorage.putLong(key, value);
        }
        ANRTrace.a(54240);
    }

    private void putBooleanValue(String key, Boolean value, boolean sync) {
        ANRTrace.e(54241);
        activeStorage.putBoolean(key, value);
        if (sync) {
            sharedStorage.putBoolean(key, value);
        }
        ANRTrace.a(54241);
    }

    @Override
    public void initialize() {
        ANRTrace.e(54242);
        TeemoContext sdkContent = this.sdkContent;
        // Created before either branch, so local-only and other processes both get a PrefsHelper.
        prefsHelper = new PrefsHelper(getPreferences());
        if (sdkContent.isLocalOnly()) {
            // The forwarding listener is created before the overlay target exists, which lets the
            // shared store begin watching in its constructor. The real listener is attached
            // afterwards.
            MainProcessStorage mainProcessStorage = new MainProcessStorage(sdkContent);
            ForwardingFileListener fileListener = new ForwardingFileListener();
            SharedStorage sharedStorage = new SharedStorage(sdkContent, fileListener);
            fileListener.setListener(new OverlayListener(mainProcessStorage, sharedStorage));
            // The main store loads first so the version comparison below reads its saved value.
            mainProcessStorage.loadData();
            sharedStorage.loadData();
            this.activeStorage = mainProcessStorage;
            this.sharedStorage = sharedStorage;

            // Reads the last merged shared-file version, falling back to the key's default if
            // nothing was saved. Example: a saved 3 against a file at 5 gives 3 < 5, so the
            // overlay runs once here; both at 5 skips it.
            long version = activeStorage.getLong(StorageKey.KEY_PREFS_V_SHARED.key, StorageKey.KEY_PREFS_V_SHARED.defaultValue);
            long fileVersion = sharedStorage.getVersion();
            // If the shared file moved on while the app was not running, the overlay runs once now
            // instead of waiting for a change event.
            if (version < fileVersion) {
                AnalyticsLog.info(LOG_TAG, "SharedStorage file changed in app closed state, await sync.");
                // Passes the shared file as the changed one, driving the same OverlayListener path
                // that a real change event would.
                fileListener.onFileChanged(sharedStorage.getFile());
            }
        } else {
            // Other processes get only a SubProcessStorage with no shared mirror. setValue returns
            // early in them, so sharedStorage stays null without being dereferenced.
            SubProcessStorage subProcessStorage = new SubProcessStorage(sdkContent);
            // The store is loaded before activeStorage is assigned, the same order as in the local
            // branch.
            subProcessStorage.loadData();
            this.activeStorage = subProcessStorage;
        }

        // Called last, after activeStorage has been assigned and loaded in either branch.
        super.initialize();
        ANRTrace.a(54242);
    }

    @Override
    public boolean isInitialized() {
        ANRTrace.e(54243);
        // False before initialize because activeStorage is null; after that, the answer is the
        // active store's own isInitialized.
        boolean initialized = activeStorage != null && activeStorage.isInitialized();
        ANRTrace.a(54243);
        return initialized;
    }

    /**
     * Reads only from activeStorage, never from the shared mirror, and picks the typed getter by
     * an exact equals on key.valueClass. A missing key yields key.defaultValue, and primitive
     * results are re-boxed before the unchecked cast to T.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(StorageKey<T> key) {
        ANRTrace.e(54236);
        // The branches below cover only String, Integer, Long and Boolean. Any other value class
        // throws IllegalArgumentException.
        this.ensureInitialized();
        if (String.class.equals(key.valueClass)) {
            String value = activeStorage.getString(key.key, (String) key.defaultValue);
            ANRTrace.a(54236);
            return (T) value;
        }
        if (Integer.class.equals(key.valueClass)) {
            // A null default for an Integer, Long or Boolean key would throw while unboxing. The
            // keys declared for those types supply non-null defaults.
            int value = activeStorage.getInt(key.key, (Integer) key.defaultValue);
            ANRTrace.a(54236);
            return (T) Integer.valueOf(value);
        }
        if (Long.class.equals(key.valueClass)) {
            long value = activeStorage.getLong(key.key, (Long) key.defaultValue);
            ANRTrace.a(54236);
            return (T) Long.valueOf(value);
        }
        if (Boolean.class.equals(key.valueClass)) {
            boolean value = activeStorage.getBoolean(key.key, (Boolean) key.defaultValue);
            ANRTrace.a(54236);
            return (T) Boolean.valueOf(value);
        }
        // Reached only when valueClass matched none of the four types; the message ends with that
        // class's simple name.
        StringBuilder sb = new StringBuilder();
        sb.append("Illegal ues:");
        sb.append(key.valueClass.getSimpleName());
        IllegalArgumentException exception = new IllegalArgumentException(sb.toString());
        ANRTrace.a(54236);
        throw exception;
    }

    public SharedPreferences getPreferences() {
        ANRTrace.e(54244);
        // Opens a fixed file name with MODE_PRIVATE; each call asks the Context again rather than
        // caching the instance.
        SharedPreferences preferences = sdkContent.getContext().getSharedPreferences("TeemoPrivatizedPrefs", Context.MODE_PRIVATE);
        ANRTrace.a(54244);
        return preferences;
    }

    public PrefsHelper getPrefsHelper() {
        ANRTrace.e(54245);
        PrefsHelper helper = prefsHelper;
        ANRTrace.a(54245);
        return helper;
    }

    /**
     * Returns this so calls can be chained. In the local-only case, key.valueClass routes the
     * value to the matching put helper; any other type gets the same error as in getValue.
     */
    @SuppressWarnings("unchecked")
    public <T> StorageManager setValue(StorageKey<T> key, T value) {
        ANRTrace.e(54237);
        // Writes are silently ignored outside the local process.
        if (!sdkContent.isLocalOnly()) {
            ANRTrace.a(54237);
            return this;
        }
        this.ensureInitialized();
        String storageKey = key.key;
        // Taken from the key, so whether a value is mirrored to sharedStorage is fixed per key,
        // not per call.
        boolean sync = key.sync;
        if (String.class.equals(key.valueClass)) {
            putStringValue(storageKey, (String) value, sync);
            ANRTrace.a(54237);
            return this;
        }
        if (Integer.class.equals(key.valueClass)) {
            putIntValue(storageKey, (Integer) value, sync);
            ANRTrace.a(54237);
            return this;
        }
        if (Long.class.equals(key.valueClass)) {
            putLongValue(storageKey, (Long) value, sync);
            ANRTrace.a(54237);
            return this;
        }
        if (Boolean.class.equals(key.valueClass)) {
            putBooleanValue(storageKey, (Boolean) value, sync);
            ANRTrace.a(54237);
            return this;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Illegal ues:");
        sb.append(key.valueClass.getSimpleName());
        IllegalArgumentException exception = new IllegalArgumentException(sb.toString());
        ANRTrace.a(54237);
        throw exception;
    }

    /**
     * Attached to the ForwardingFileListener in initialize. It runs on each shared-file change
     * event, and once more at startup when the saved version lags the file's.
     */
    private class OverlayListener implements FileHelper.FileChangeListener {
        private final ProcessStorageBase mainStorage;
        private final ProcessStorageBase overlayStorage;

        public OverlayListener(ProcessStorageBase mainStorage, ProcessStorageBase overlayStorage) {
            this.mainStorage = mainStorage;
            this.overlayStorage = overlayStorage;
        }

        @Override
        public void onFileChanged(FileHelper file) {
            ANRTrace.e(55017);
            AnalyticsLog.info(LOG_TAG, "SharedStorage file changed, try overlay.");
            // Copies the shared values into the main store and then records the version merged, so
            // the startup check will not replay the same change.
            mainStorage.overlayFrom(overlayStorage, false, true);
            mainStorage.putLong(StorageKey.KEY_PREFS_V_SHARED.key, overlayStorage.getVersion());
            ANRTrace.a(55017);
        }
    }

}
