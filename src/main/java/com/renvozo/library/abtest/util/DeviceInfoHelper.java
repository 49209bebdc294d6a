/*
 * Supplies device identifiers to the A/B test core: Android ID, IMEI, advertising ID, a
 * server-assigned GID and the client ID. Each ID except the client ID is replaced by its MD5 hash
 * when the core's sensitive-data control for that ID is MD5. IMEI, advertising ID and GID are
 * computed once and kept in a static map, so later calls return the first non-empty result even if
 * the hashing setting changes. Android ID is rehashed on each call, but it is pinned to the first
 * non-empty value saved through the core's storage handler. getAndroidId, getImei,
 * getAdvertisingId and getGid all lock on the class object, which serializes their use of the
 * shared map.
 */
package com.renvozo.library.abtest.util;

import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.renvozo.library.abtest.ABTestCore;
import com.renvozo.library.analytics.sdk.content.PrivacyControl;
import com.renvozo.library.analytics.sdk.content.SensitiveData;
import com.renvozo.library.analytics.sdk.content.SensitiveDataControl;
import com.renvozo.library.abtest.log.Logger;
import com.renvozo.library.abtest.storage.StorageManager;

import java.util.HashMap;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class DeviceInfoHelper {

    /**
     * Holds finished values under the KEY_ constants. Nothing in this class removes entries, and
     * it is only touched while holding the class lock.
     */
    private static final HashMap<String, String> cache = new HashMap<>(4);
    private static final String TAG = "EventDeviceInfoHelper";

    private static final String KEY_CURRENT_G_ID = "current_g_id";
    private static final String KEY_CURRENT_AD_ID = "current_ad_id";
    private static final String KEY_CURRENT_IMEI = "current_imei";
    /**
     * Keeps the raw IMEI beside the possibly hashed one, so a recompute can reuse it without
     * asking the device again.
     */
    private static final String KEY_ORIGINAL_CURRENT_IMEI = "original_current_imei";


    public static String getAndroidId(ABTestCore core) {
        synchronized (DeviceInfoHelper.class) {
            // Read fresh from the device on every call. resolveAndroidId may still return an older
            // stored value instead.
            String curAndroidId = DeviceIds.DeviceIdHelper.getAndroidId(core.getContext(), null);
            String androidId = resolveAndroidId(
                    core.getHandler(),
                    PrefKey.ANDROID_ID,
                    curAndroidId
            );
            final SensitiveDataControl sensitive = core.getSensitiveControl(SensitiveData.ANDROID_ID);
            // Hashing happens after resolving, so storage keeps the raw ID and a change to the MD5
            // setting affects the very next call.
            String result = sensitive == SensitiveDataControl.MD5 ?
                    Md5Util.md5String(androidId) : androidId;
            return result;
        }
    }

    public static String getImei(ABTestCore core) {
        synchronized (DeviceInfoHelper.class) {
            String result = cache.get(KEY_CURRENT_IMEI);
            // TextUtils.isEmpty treats both null and "" as missing, so an empty ID is never kept
            // for good and is looked up again on the next call.
            if (TextUtils.isEmpty(result)) {
                String originalImei = cache.get(KEY_ORIGINAL_CURRENT_IMEI);
                if (TextUtils.isEmpty(originalImei)) {
                    originalImei = DeviceIds.DeviceIdHelper.getImei(core.getContext(), null);
                }
                final SensitiveDataControl sensitive = core.getSensitiveControl(SensitiveData.IMEI);
                final String finalImei = sensitive == SensitiveDataControl.MD5 ?
                        Md5Util.md5String(originalImei) : originalImei;
                cache.put(KEY_CURRENT_IMEI, finalImei);
                cache.put(KEY_ORIGINAL_CURRENT_IMEI, originalImei);
                result = finalImei;
            }
            return result;
        }
    }

    public static String getAdvertisingId(ABTestCore core) {
        synchronized (DeviceInfoHelper.class) {
            // The privacy check goes through the singleton, not the passed core. The early "" is
            // not cached, so if permission is granted later, the next call computes the ID.
            if (!ABTestCore.getInstance().isPrivacyAllowed(PrivacyControl.C_ADVERTISING_ID)) {
                return "";
            }
            String result = cache.get(KEY_CURRENT_AD_ID);
            if (TextUtils.isEmpty(result)) {
                String originalAdvertisingId = core.getAdvertisingId();
                final SensitiveDataControl sensitive = core.getSensitiveControl(SensitiveData.ADVERTISING_ID);
                final String finalAdvertisingId = sensitive == SensitiveDataControl.MD5 ?
                        Md5Util.md5String(originalAdvertisingId) : originalAdvertisingId;
                cache.put(KEY_CURRENT_AD_ID, finalAdvertisingId);
                result = finalAdvertisingId;
            }
            return result;
        }
    }

    public static String getGid(ABTestCore core) {
        synchronized (DeviceInfoHelper.class) {
            if (!ABTestCore.getInstance().isPrivacyAllowed(PrivacyControl.C_GID)) {
                return "";
            }
            String result = cache.get(KEY_CURRENT_G_ID);
            if (TextUtils.isEmpty(result)) {
                // The GID is the core's server ID. While that is empty, each call retries it.
                String originalGid = core.getServerId();
                final SensitiveDataControl sensitive = core.getSensitiveControl(SensitiveData.GID);
                final String finalGid = sensitive == SensitiveDataControl.MD5 ?
                        Md5Util.md5String(originalGid) : originalGid;
                cache.put(KEY_CURRENT_G_ID, finalGid);
                result = finalGid;
            }
            return result;
        }
    }

    /**
     * Takes no lock and applies no hashing. A null core yields "".
     */
    public static String getSerial(ABTestCore core) {
        if (core != null) {
            return core.getClientId();
        }
        return "";
    }

    // Prefers the stored Android ID; stores the current one when nothing was stored yet.
    public static String resolveAndroidId(StorageManager storageManager, PrefKey<String> prefKey, String androidId) {
        // Without storage, the current ID is returned as is and nothing is persisted.
        if (storageManager == null) {
            return androidId;
        }
        String storedAndroidId = storageManager.getValue(prefKey);
        // Only a non-empty current ID is saved, and only while nothing is stored, so the first
        // saved value is never overwritten. Example: stored empty and current "a1" saves and
        // returns "a1"; a later current "b2" still returns "a1".
        if (!TextUtils.isEmpty(androidId) && TextUtils.isEmpty(storedAndroidId)) {
            storageManager.putValue(prefKey, androidId);
        }
        String finalAndroidId = TextUtils.isEmpty(storedAndroidId) ? androidId : storedAndroidId;

        if (Logger.isDebugEnabled()) {
            StringBuilder msg = new StringBuilder();
            msg.append("ori_curr_android_id: ");
            msg.append(androidId);
            msg.append(",");
            msg.append("stored_androidId: ");
            msg.append(storedAndroidId);
            msg.append(",");
            msg.append("finalAndroidId: ");
            msg.append(finalAndroidId);
            Logger.debug(TAG, msg.toString());
        }
        return finalAndroidId;
    }

}
