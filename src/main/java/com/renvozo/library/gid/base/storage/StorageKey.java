/*
 * Declares the fixed set of typed storage keys, each with a string name, a flag, a default value
 * and a value class. Only the private constructor creates keys. As the static fields initialize in
 * textual order, it records the name of each flagged key in flaggedKeys. isFlagged then answers
 * membership, which JsonStorage uses to limit an overlay to flagged keys. The two static blocks
 * bracket the whole static initialization with ANRTrace enter and exit calls.
 */
package com.renvozo.library.gid.base.storage;

import com.res.ANRTrace;

import java.util.HashSet;

public class StorageKey<Type> {
    static {
        ANRTrace.methodEnter(50080);
    }

    // 需在所有 key 之前初始化，构造时会用到
    private static final HashSet<String> flaggedKeys = new HashSet<>(20);

    /**
     * GID is unflagged, so an overlay limited to flagged keys never copies it.
     */
    public static final StorageKey<String> gid = new StorageKey<>("GID", false, null,
            String.class);

    /**
     * PREFS_V_SHARED is a separate name from the PREFS_VERSION that JsonStorage counts saves with.
     */
    public static final StorageKey<Long> prefsVersionShared = new StorageKey<>(
            "PREFS_V_SHARED", false, 0L, Long.class);// version

    // 用于 file 形式存储，并不是存在于 spf
    public static final StorageKey<String> imei = new StorageKey<>("D_IMEI", true, null,
            String.class);

    public static final StorageKey<String> iccId = new StorageKey<>("D_ICC_ID", true, null,
            String.class);

    public static final StorageKey<String> androidId = new StorageKey<>("D_ANDROID_ID", false, null,
            String.class);

    public static final StorageKey<String> gUuid = new StorageKey<>("D_G_UUID", false, null,
            String.class);

    // 用于 file 形式存储，并不是存在于 spf
    public static final StorageKey<String> androidUpdateCount = new StorageKey<>(
            "N_ANDROID_UPDATE_COUNT", false,
            null, String.class);

    public static final StorageKey<String> switcher = new StorageKey<>("SWITCHER", false, "",
            String.class);

    public static final StorageKey<Long> lastTimeGetApps = new StorageKey<>("LAST_TIME_GET_APPS",
            false, 0L, Long.class);

    public static final StorageKey<Long> lastTimeLaunchStarted = new StorageKey<>(
            "LAST_TIME_LAUNCH_STARTED", false, 0L, Long.class);

    public static final StorageKey<String> cloudControl = new StorageKey<>(
            "CLOUD_CONTROL", false, "", String.class);
    public static final StorageKey<String> emergencyCloudControl = new StorageKey<>(
            "EMERGENCY_CLOUD_CONTROL", false, "", String.class);

    /*------------下面为兼容老用户升级新的方案设计----------------*/
    public static final StorageKey<String> oImei = new StorageKey<>(
            "O_IMEI", false, null, String.class);
    public static final StorageKey<String> oIccId = new StorageKey<>(
            "O_ICC_ID", false, null, String.class);
    public static final StorageKey<String> oAndroidId = new StorageKey<>(
            "O_ANDROID_ID", false, null, String.class);
    public static final StorageKey<String> oAds = new StorageKey<>(
            "O_ADS", false, null, String.class);

    // 判断是否已经是新流程迁移的数据，默认false
    public static final StorageKey<Boolean> migratedBefore3 = new StorageKey<>(
            "IS_MIGRATED_BEFORE_3", false, false, Boolean.class);

    /*------------下面为设备 ID 相关----------------*/

    public static final StorageKey<String> deviceIdUdid = new StorageKey<>(
            "DEVICE_ID_UDID", true, null, String.class);

    public static final StorageKey<String> deviceIdOaid = new StorageKey<>(
            "DEVICE_ID_OAID", false, null, String.class);

    public static final StorageKey<String> deviceIdVaid = new StorageKey<>(
            "DEVICE_ID_VAID", true, null, String.class);

    public static final StorageKey<String> deviceIdAaid = new StorageKey<>(
            "DEVICE_ID_AAID", false, null, String.class);

    static {
        // Runs after every constant above has been built, closing the trace opened before
        // flaggedKeys was created.
        ANRTrace.methodExit(50080);
    }

    /**
     * Package-visible, so classes in this package read the name, flag, default and class directly.
     */
    String key;
    boolean flagged;
    Type defaultValue;
    /**
     * Class token matching Type, for example Long.class for a Long key whose default is 0L.
     */
    Class<Type> type;

    private StorageKey(final String key, final boolean key2, final Type defaultValue,
            final Class<Type> type) {
        this.key = key;
        this.flagged = key2;
        this.defaultValue = defaultValue;
        this.type = type;

        if (key2) {
            // Four keys pass true here: D_IMEI, D_ICC_ID, DEVICE_ID_UDID and DEVICE_ID_VAID.
            flaggedKeys.add(key);
        }
    }

    /**
     * Matches names, not StorageKey objects; any string not declared flagged, including
     * PREFS_VERSION, returns false.
     */
    public static boolean isFlagged(final String key) {
        ANRTrace.methodEnter(50079);
        final boolean contains = flaggedKeys.contains(key);
        ANRTrace.methodExit(50079);
        return contains;
    }
}
