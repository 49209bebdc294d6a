/*
 * A typed key-value store: strings, booleans, ints and longs each have a put and a get that takes
 * a default value, plus a version number.
 */
package com.renvozo.library.gid.base.storage;

/**
 * Typed values by key, loaded by init(); the put methods chain.
 */
public interface KeyValueStorage {
    void init();

    /**
     * Reports whether init has run, so a caller can load the store before reading it.
     */
    boolean isInitialized();

    KeyValueStorage putString(String key, String value);

    KeyValueStorage putBoolean(String key, boolean value);

    KeyValueStorage putInt(String key, int value);

    KeyValueStorage putLong(String key, long value);

    String getString(String key, String defValue);

    boolean getBoolean(String key, boolean defValue);

    int getInt(String key, int defValue);

    long getLong(String key, long defValue);

    long getVersion();
}
