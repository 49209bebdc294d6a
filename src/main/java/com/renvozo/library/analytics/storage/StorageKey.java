/*
 * Typed descriptors for stored entries: each holds a key string, a sync flag, a default value and
 * the value class. Keys built with sync true are also recorded in a static set that isSyncKey
 * looks up by raw string. The set must be initialized before the constants, since each constructor
 * writes to it during static initialization.
 */
package com.renvozo.library.analytics.storage;

import com.res.ANRTrace;

import java.util.HashSet;

public class StorageKey<Type> {
    static {
        // This trace call and the one in the closing static block bracket all constant
        // initialization, because static blocks and fields run in source order.
        ANRTrace.e(54352);
    }

    // 须在各 key 之前初始化，构造时会写入
    private static final HashSet<String> syncKeys = new HashSet<>(2);

    /**
     * Each key names its stored entry, whether writes also go to shared storage, the default
     * returned when the entry is absent, and the value type StorageManager dispatches on.
     */
    public static final StorageKey<String> KEY_GID = new StorageKey<String>("GID", false, null, String.class);
    public static final StorageKey<Long> KEY_PREFS_V_SHARED = new StorageKey<Long>("PREFS_V_SHARED", false, 0L, Long.class);

    public static final StorageKey<String> KEY_D_IMEI = new StorageKey<String>("D_IMEI", false, null, String.class);
    public static final StorageKey<String> KEY_D_IMEI_2 = new StorageKey<String>("D_IMEI_2", false, null, String.class);
    public static final StorageKey<String> KEY_D_ICC_ID = new StorageKey<String>("D_ICC_ID", false, null, String.class);
    public static final StorageKey<String> KEY_D_MAC = new StorageKey<String>("D_MAC", false, null, String.class);
    public static final StorageKey<String> KEY_D_ANDROID_ID = new StorageKey<String>("D_ANDROID_ID", false, null, String.class);
    public static final StorageKey<String> KEY_D_G_UUID = new StorageKey<String>("D_G_UUID", false, null, String.class);
    public static final StorageKey<String> KEY_N_ANDROID_UPDATE_COUNT = new StorageKey<String>("N_ANDROID_UPDATE_COUNT", false, null, String.class);

    /**
     * Unlike most String keys, which default to null, this one and the two cloud control keys
     * default to an empty string.
     */
    public static final StorageKey<String> KEY_SWITCHER = new StorageKey<String>("SWITCHER", false, "", String.class);
    public static final StorageKey<Long> KEY_LAST_TIME_GET_APPS = new StorageKey<Long>("LAST_TIME_GET_APPS", false, 0L, Long.class);
    public static final StorageKey<Long> KEY_LAST_TIME_LAUNCH_STARTED = new StorageKey<Long>("LAST_TIME_LAUNCH_STARTED", false, 0L, Long.class);
    public static final StorageKey<String> KEY_CLOUD_CONTROL = new StorageKey<String>("CLOUD_CONTROL", false, "", String.class);
    public static final StorageKey<String> KEY_EMERGENCY_CLOUD_CONTROL = new StorageKey<String>("EMERGENCY_CLOUD_CONTROL", false, "", String.class);

    public static final StorageKey<String> KEY_O_IMEI = new StorageKey<String>("O_IMEI", false, null, String.class);
    public static final StorageKey<String> KEY_O_ICC_ID = new StorageKey<String>("O_ICC_ID", false, null, String.class);
    public static final StorageKey<String> KEY_O_ANDROID_ID = new StorageKey<String>("O_ANDROID_ID", false, null, String.class);
    public static final StorageKey<String> KEY_O_ADS = new StorageKey<String>("O_ADS", false, null, String.class);
    /**
     * The only Boolean key; its entry defaults to false when absent.
     */
    public static final StorageKey<Boolean> KEY_IS_MIGRATED_BEFORE_3 = new StorageKey<Boolean>("IS_MIGRATED_BEFORE_3", false, false, Boolean.class);

    /**
     * Only this key and KEY_DEVICE_ID_VAID pass sync true, so syncKeys ends up with exactly these
     * two names.
     */
    public static final StorageKey<String> KEY_DEVICE_ID_UDID = new StorageKey<String>("DEVICE_ID_UDID", true, null, String.class);
    public static final StorageKey<String> KEY_DEVICE_ID_OAID = new StorageKey<String>("DEVICE_ID_OAID", false, null, String.class);
    public static final StorageKey<String> KEY_DEVICE_ID_VAID = new StorageKey<String>("DEVICE_ID_VAID", true, null, String.class);
    public static final StorageKey<String> KEY_DEVICE_ID_AAID = new StorageKey<String>("DEVICE_ID_AAID", false, null, String.class);
    public static final StorageKey<String> KEY_DEVICE_ID_ADVERTISINGID = new StorageKey<String>("DEVICE_ID_ADVERTISINGID", false, null, String.class);

    static {
        ANRTrace.a(54352);
    }

    /**
     * Package-private fields with no accessors, read directly by storage classes in this package.
     */
    String key;
    boolean sync;
    Type defaultValue;
    Class<Type> valueClass;

    /**
     * Private, so the constants declared here are the only instances.
     */
    private StorageKey(String key, boolean sync, Type defaultValue, Class<Type> valueClass) {
        this.key = key;
        this.sync = sync;
        this.defaultValue = defaultValue;
        this.valueClass = valueClass;
        if (sync) {
            syncKeys.add(key);
        }
    }

    /**
     * Matches the stored key string, not a StorageKey; for example "DEVICE_ID_UDID" gives true and
     * "GID" gives false.
     */
    public static final boolean isSyncKey(String key) {
        ANRTrace.e(54351);
        boolean contains = syncKeys.contains(key);
        ANRTrace.a(54351);
        return contains;
    }
}
