package com.renvozo.library.abtest.storage;

/**
 * Typed values by key in one of the SDK's storage files; the put methods chain.
 */
interface StorageEditor {
    StorageEditor putString(String key, String value);

    StorageEditor putBoolean(String key, boolean value);

    StorageEditor putInt(String key, int value);

    StorageEditor putLong(String key, long value);

    /**
     * The getters return defaultValue for a missing key.
     */
    String getString(String key, String defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    /** Counts the saves of the file, so that readers can tell a newer copy. */
    long getVersion();

    /**
     * Whether the file has been loaded, as distinct from getVersion's save count.
     */
    boolean isInitialized();
}
