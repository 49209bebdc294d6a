/*
 * Copies eight device identifiers into final fields once, at construction. Seven come from the
 * GidContext's StorageManager under StorageKey entries, and the ads id comes from GidHelper. The
 * values are never read again, so a new instance is needed to see changed values. toString prints
 * every field and wraps that work in ANRTrace enter and exit calls that use the same id.
 */
package com.renvozo.library.sdk.device;

import androidx.annotation.NonNull;

import com.renvozo.library.gid.base.GidContext;
import com.renvozo.library.gid.base.storage.StorageKey;
import com.renvozo.library.gid.base.storage.StorageManager;
import com.renvozo.library.gid.cache.GidHelper;
import com.res.ANRTrace;

/**
 * 设备信息
 */

public class DeviceIdSnapshot {

    /**
     * The fields are package-private and there are no getters, so only code in this package reads
     * them directly.
     */
    final String imei;

    final String iccId;

    final String androidId;

    final String adsId;

    final String guuId;

    final String oaid;

    final String vaid;

    final String aaid;

    /**
     * Takes a snapshot of the ids when it is constructed. Later changes in storage or to the ads
     * id are not reflected.
     */
    public DeviceIdSnapshot(GidContext gidContext) {
        // gidContext must be non-null because it is dereferenced at once; a null StorageManager
        // would also throw on the first get.
        StorageManager dataCollector = gidContext.getDataCollector();
        imei = dataCollector.get(StorageKey.imei);
        iccId = dataCollector.get(StorageKey.iccId);
        androidId = dataCollector.get(StorageKey.androidId);
        guuId = dataCollector.get(StorageKey.gUuid);
        // adsId comes from GidHelper, not from the data collector. It is the value most recently
        // set through logMessage.
        adsId = GidHelper.getAdsId();
        oaid = dataCollector.get(StorageKey.deviceIdOaid);
        vaid = dataCollector.get(StorageKey.deviceIdVaid);
        aaid = dataCollector.get(StorageKey.deviceIdAaid);
    }

    @NonNull
    @Override
    public String toString() {
        try {
            // The finally block makes exit run even if building the string throws, so every enter
            // is paired with its exit.
            ANRTrace.enter(49907);
            // Every field is printed, so null values appear as the text 'null'. The output
            // contains raw device identifiers, which matters wherever this string is logged.
            return "DeviceInfo{" +
                    "\n" +
                    "mImei='" + imei + '\'' +
                    "\n" +
                    "mIccId='" + iccId + '\'' +
                    "\n" +
                    "mAndroidId='" + androidId + '\'' +
                    "\n" +
                    "mAdsId='" + adsId + '\'' +
                    "\n" +
                    "mGuuId='" + guuId + '\'' +
                    "\n" +
                    "mOaid='" + oaid + '\'' +
                    "\n" +
                    "mVaid='" + vaid + '\'' +
                    "\n" +
                    "mAaid='" + aaid + '\'' +
                    "\n" +
                    '}';
        } finally {
            ANRTrace.exit(49907);
        }
    }
}
