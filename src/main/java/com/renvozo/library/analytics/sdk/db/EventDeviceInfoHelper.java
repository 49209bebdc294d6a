/*
 * Gathers device identifiers, hardware and system details, and advertising and experiment values
 * into one shared JSON store, and returns that store serialized as event parameters. getParams is
 * the entry point. Under the class lock, its first call fills the store through collectAdInfo,
 * collectIds and collectSystemInfo and starts RefreshTask; later calls redo only the advertising
 * section before serializing. RefreshTask runs on the analytics executor and re-collects ids every
 * 10 seconds and system info on every seventh run, taking the same class lock so it never
 * interleaves with getParams. For several ids it reports both a freshly read value and a
 * first-seen value persisted through getOrCacheValue, each hashed when the privacy setting for
 * that datum asks for MD5.
 */
package com.renvozo.library.analytics.sdk.db;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.renvozo.library.analytics.data.GeoPoint;
import com.renvozo.library.analytics.core.id.IdProvider;
import com.renvozo.library.analytics.applist.LocationHelper;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.storage.StorageKey;
import com.renvozo.library.analytics.storage.StorageManager;
import com.renvozo.library.analytics.thread.AnalyticsExecutor;
import com.renvozo.library.analytics.app.util.AppUtil;
import com.renvozo.library.analytics.app.util.DeviceUtil;
import com.renvozo.library.analytics.app.util.JsonStore;
import com.renvozo.library.analytics.app.util.Md5Util;
import com.renvozo.library.analytics.app.util.SystemUtils;
import com.renvozo.library.analytics.sdk.content.PrivacyControl;
import com.renvozo.library.analytics.sdk.content.SensitiveData;
import com.renvozo.library.analytics.sdk.content.SensitiveDataControl;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.trace.TraceCache;
import com.res.ANRTrace;

import org.json.JSONObject;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class EventDeviceInfoHelper {
    // Keys for values held in stringStore through putString; the getters below read "ads",
    // "channel", "uid", "package_digits" and "global_params" by these constants, and "ab" and
    // "ab_info" by matching literals.
    public static final String KEY_ADS = "ads";
    public static final String KEY_CHANNEL = "channel";
    public static final String KEY_UID = "uid";
    public static final String KEY_AB = "ab";
    public static final String KEY_AB_INFO = "ab_info";
    public static final String KEY_PACKAGE_DIGITS = "package_digits";
    public static final String KEY_GLOBAL_PARAMS = "global_params";
    public static final String KEY_LOCATION = "location";
    // Holds only what putString writes; the collect methods read it but never write it, and
    // collectAdInfo copies its values into infoStore.
    private static final JsonStore.JsonStoreEditor stringStore;
    private static final String LOG_TAG = "EventDeviceInfoHelper";
    // The object getParams serializes; every collect method writes its fields here under fixed
    // keys, so later runs rewrite the same keys.
    private static JsonStore.JsonStoreEditor infoStore;
    // Set by the first getParams call and cleared by resetInitialized; while false, the next
    // getParams does a full collection and schedules RefreshTask.
    private static volatile boolean initialized;
    // When false, collectIds and collectSystemInfo return early and leave earlier values in
    // infoStore; collectAdInfo does not check it. Volatile because RefreshTask reads it on the
    // executor thread without the lock.
    private static volatile boolean enabled;

    static {
        // Each trace begun in this class is ended with the same id on every exit path, including
        // early returns, so any new return must call ANRTrace.end too.
        ANRTrace.begin(54277);
        stringStore = JsonStore.fromString("");
        infoStore = JsonStore.fromJson(new JSONObject());
        initialized = false;
        enabled = true;
        ANRTrace.end(54277);
    }

    // Throwing keeps the class static-only even if the constructor is reached through reflection.
    private EventDeviceInfoHelper() {
        throw new UnsupportedOperationException();
    }

    // After this call, the next getParams repeats the full collection; RefreshTask.schedule then
    // does nothing if the task is still scheduled.
    public static void resetInitialized() {
        ANRTrace.begin(54250);
        initialized = false;
        ANRTrace.end(54250);
    }

    // Takes effect on the next collection only; the refresh task keeps being posted either way.
    public static void setEnabled(boolean enabled2) {
        ANRTrace.begin(54251);
        enabled = enabled2;
        ANRTrace.end(54251);
    }

    /**
     * Refreshes the device ids every 10 seconds and the system info on every seventh run.
     */
    private static final class RefreshTask implements Runnable {
        /**
         * The posting calls below use 10000 ms as a literal rather than this constant.
         */
        private static final int INTERVAL_MS = 10000;
        private static final RefreshTask INSTANCE;
        /**
         * Guards against double posting; run reposts only while this is true, so unschedule stops
         * the cycle even when it lands during a run.
         */
        private static volatile boolean scheduled;
        /**
         * run compares against the literal 6, so system info refreshes on the seventh run, about
         * every 70 seconds.
         */
        private static final int MAX_TICKS = 6;
        /**
         * Counts runs since the last system-info refresh; only run reads or changes it.
         */
        private int tickCount = 0;

        static {
            ANRTrace.begin(54913);
            scheduled = false;
            // A single shared instance lets removeCallbacks in unschedule match the runnable that
            // schedule posted.
            INSTANCE = new RefreshTask();
            ANRTrace.end(54913);
        }

        private RefreshTask() {
        }

        /**
         * The first run comes 10 seconds after this call, not at once; getParams calls it right
         * after a full collection.
         */
        static void schedule() {
            ANRTrace.begin(54910);
            if (!scheduled) {
                AnalyticsExecutor.getInstance().postDelayed(INSTANCE, 10000L);
                scheduled = true;
            }
            ANRTrace.end(54910);
        }

        static void unschedule() {
            ANRTrace.begin(54911);
            AnalyticsExecutor.getInstance().removeCallbacks(INSTANCE);
            scheduled = false;
            ANRTrace.end(54911);
        }

        @Override
        public void run() {
            ANRTrace.begin(54912);
            System.currentTimeMillis();
            // Takes the outer class lock so a refresh never overlaps the collection getParams does
            // under the same lock.
            synchronized (EventDeviceInfoHelper.class) {
                EventDeviceInfoHelper.refreshIds();
            }
            // Example: runs 1 to 6 raise the count to 6 and only refresh ids; run 7 makes it 7,
            // which exceeds 6, so system info is refreshed and the count returns to 0.
            int i = this.tickCount + 1;
            this.tickCount = i;
            if (i > 6) {
                synchronized (EventDeviceInfoHelper.class) {
                    EventDeviceInfoHelper.refreshSystemInfo();
                }
                this.tickCount = 0;
            }
            if (scheduled) {
                AnalyticsExecutor.getInstance().postDelayed(INSTANCE, 10000L);
            }
            ANRTrace.end(54912);
        }
    }

    // Rewrites the identifier and hardware fields of infoStore; both callers, getParams and
    // RefreshTask through refreshIds, hold the class lock.
    private static void collectIds() {
        ANRTrace.begin(54254);
        if (!enabled) {
            AnalyticsLog.debug(LOG_TAG, "on-iv r s stop");
            ANRTrace.end(54254);
            return;
        }
        // Until the shared context and its Android context exist, nothing is written and earlier
        // values stay in place.
        TeemoContext teemoContext = TeemoContext.getInstance();
        if (teemoContext == null || teemoContext.getContext() == null) {
            AnalyticsLog.warn(LOG_TAG, "teemo context is not init now!");
            ANRTrace.end(54254);
            return;
        }
        Context context = teemoContext.getContext();
        StorageManager storage = teemoContext.getStorage();
        JsonStore.JsonStoreEditor jsonStoreEditor = infoStore;
        // index 0 holds the current value, index 1 the stored one
        String[] imeis = getImeis(teemoContext);
        jsonStoreEditor.put("imei", imeis[1]);
        jsonStoreEditor.put("current_imei", imeis[0]);
        // Same pattern as getImeis: the current value comes from a fresh read, while the stored
        // value is the first non-empty read, persisted raw and hashed only on output, so it keeps
        // reporting the first-seen ICCID after the SIM changes.
        SensitiveDataControl iccidControl = teemoContext.getSensitiveDataControl(SensitiveData.ICCID);
        String originalIccid = DeviceUtil.DeviceIds.getIccid(context, null);
        String currentIccid = originalIccid;
        if (iccidControl == SensitiveDataControl.MD5) {
            currentIccid = Md5Util.md5HexString(originalIccid);
        }
        String storedIccid = getOrCacheValue(storage, StorageKey.KEY_D_ICC_ID, originalIccid);
        if (teemoContext.getSensitiveDataControl(SensitiveData.ICCID) == SensitiveDataControl.MD5) {
            storedIccid = Md5Util.md5HexString(storedIccid);
        }
        jsonStoreEditor.put("iccid", storedIccid);
        jsonStoreEditor.put("current_iccid", currentIccid);
        // The MAC address and the pseudo-unique id are written without consulting any privacy
        // control.
        jsonStoreEditor.put("mac_addr", DeviceUtil.NetworkUtil.getMacAddress2(context, null));
        String originalAndroidId = DeviceUtil.DeviceIds.getAndroidId(context, null);
        String currentAndroidId = originalAndroidId;
        if (teemoContext.getSensitiveDataControl(SensitiveData.ANDROID_ID) == SensitiveDataControl.MD5) {
            currentAndroidId = Md5Util.md5HexString(originalAndroidId);
        }
        String storedAndroidId = getOrCacheValue(storage, StorageKey.KEY_D_ANDROID_ID, originalAndroidId);
        if (teemoContext.getSensitiveDataControl(SensitiveData.ANDROID_ID) == SensitiveDataControl.MD5) {
            storedAndroidId = Md5Util.md5HexString(storedAndroidId);
        }
        jsonStoreEditor.put("android_id", storedAndroidId);
        jsonStoreEditor.put("current_android_id", currentAndroidId);
        jsonStoreEditor.put("pseudo_unique_id", DeviceUtil.DeviceIds.getPseudoUniqueId());
        String serialNumber;
        // The serial number has no persisted copy, only the current read, hashed when its control
        // is MD5.
        if (teemoContext.getSensitiveDataControl(SensitiveData.HARDWARE_SERIAL_NUMBER) == SensitiveDataControl.MD5) {
            serialNumber = Md5Util.md5HexString(DeviceUtil.DeviceIds.getSerialNumber(context));
        } else {
            serialNumber = DeviceUtil.DeviceIds.getSerialNumber(context);
        }
        jsonStoreEditor.put("hardware_serial_number", serialNumber);
        SensitiveDataControl imsiControl = teemoContext.getSensitiveDataControl(SensitiveData.IMSI);
        // Like the serial number, the IMSI is reported only as the current read.
        String originalImsi = DeviceUtil.DeviceIds.getImsi(teemoContext.getContext(), null);
        String currentImsi = originalImsi;
        if (imsiControl == SensitiveDataControl.MD5) {
            currentImsi = Md5Util.md5HexString(originalImsi);
        }
        jsonStoreEditor.put("imsi", currentImsi);
        // Each helper returns its own JSON text, so these fields hold nested JSON as strings
        // rather than as objects.
        jsonStoreEditor.put("cpu_info", getCpuInfo(context));
        jsonStoreEditor.put("ram_info", getRamInfo(context));
        jsonStoreEditor.put("rom_info", getRomInfo(context));
        jsonStoreEditor.put("sd_card_info", getSdCardInfo(context));
        jsonStoreEditor.put("battery_info", getBatteryInfo(context));
        // getCameraInfo returns null, so null is what gets passed for camera_info.
        jsonStoreEditor.putJson("camera_info", getCameraInfo(context));
        jsonStoreEditor.put("g_uuid", DeviceUtil.DeviceIds.getOrCreateGuuid(context, null, true));
        // With a null default, getOrCacheValue never writes these keys; they only echo values
        // stored elsewhere, or null.
        jsonStoreEditor.put("oaid", getOrCacheValue(storage, StorageKey.KEY_DEVICE_ID_OAID, null));
        jsonStoreEditor.put("vaid", getOrCacheValue(storage, StorageKey.KEY_DEVICE_ID_VAID, null));
        jsonStoreEditor.put("aaid", getOrCacheValue(storage, StorageKey.KEY_DEVICE_ID_AAID, null));
        jsonStoreEditor.put("package_info", getPackageInfo());
        jsonStoreEditor.put("network", DeviceUtil.NetworkUtil.getNetworkType(context, null));
        // Holds serialized JSON text, an empty object unless the IMEI privacy control is on.
        jsonStoreEditor.put("id_params", getImei2Info(storage, teemoContext, context));
        TraceCache.flush();
        ANRTrace.end(54254);
    }

    // Writes the slower-changing fields; it is called from the first getParams and from every
    // seventh RefreshTask run, in both cases under the class lock.
    private static void collectSystemInfo() {
        ANRTrace.begin(54255);
        if (!enabled) {
            AnalyticsLog.debug(LOG_TAG, "on-iv r l stop");
            ANRTrace.end(54255);
            return;
        }
        TeemoContext teemoContext = TeemoContext.getInstance();
        if (teemoContext == null || teemoContext.getContext() == null) {
            AnalyticsLog.warn(LOG_TAG, "teemo context is not init now!");
            ANRTrace.end(54255);
            return;
        }
        JsonStore.JsonStoreEditor jsonStoreEditor = infoStore;
        Context context = teemoContext.getContext();
        jsonStoreEditor.put("app_version", AppUtil.getVersionName(context));
        jsonStoreEditor.put("sdk_version", "5.3.0-beta-1");
        jsonStoreEditor.put("device_model", DeviceUtil.BuildInfo.getModel());
        jsonStoreEditor.put("carrier", DeviceUtil.NetworkUtil.getNetworkOperatorName(context, null));
        jsonStoreEditor.put("os_version", DeviceUtil.BuildInfo.getOsVersion());
        // Only the first element of the locale info is reported.
        jsonStoreEditor.put("language", AppUtil.getLocaleInfo()[0]);
        int rootFlag;
        // is_root uses 1 for rooted and 2 for not rooted, not 1 and 0.
        if (DeviceUtil.DeviceIds.isRooted(context)) {
            rootFlag = 1;
        } else {
            rootFlag = 2;
        }
        jsonStoreEditor.putInt("is_root", rootFlag);
        jsonStoreEditor.put("timezone", AppUtil.getTimeZoneOffset());
        jsonStoreEditor.put("brand", DeviceUtil.BuildInfo.getBrand());
        GeoPoint location = LocationHelper.getLocation(null);
        // With no location, both coordinates are written as 0.0.
        jsonStoreEditor.putDouble("longitude", location == null ? 0.0 : location.getLongitude());
        jsonStoreEditor.putDouble("latitude", location == null ? 0.0 : location.getLatitude());
        // This is the empty string when the hardware-accessories control is off, and getOsInfo
        // treats empty as a miss and rebuilds.
        jsonStoreEditor.put("os_info", buildOsInfo(teemoContext));
        ANRTrace.end(54255);
    }

    // Builds a JSON object that gets imei2 only when the C_IMEI control is enabled; the value
    // persisted under KEY_D_IMEI_2 is read without a default, so nothing is stored here, and it is
    // handed to getImeiSecondary as its second argument.
    private static String getImei2Info(StorageManager storage, @NonNull TeemoContext teemoContext, Context ctx) {
        ANRTrace.begin(54265);
        JsonStore.JsonStoreEditor d = JsonStore.fromJson(new JSONObject());
        if (teemoContext.isPrivacyControlEnabled(PrivacyControl.C_IMEI)) {
            d.put("imei2", DeviceUtil.DeviceIds.getImeiSecondary(ctx, getOrCacheValue(storage, StorageKey.KEY_D_IMEI_2, null)));
        }
        String stringData = d.toString();
        ANRTrace.end(54265);
        return stringData;
    }

    // camera info is not collected
    private static JSONObject getCameraInfo(Context ctx) {
        ANRTrace.begin(54274);
        ANRTrace.end(54274);
        return null;
    }

    // Returns {current, stored}. Current is a fresh read; stored is the first non-empty IMEI
    // persisted under KEY_D_IMEI. Both are hashed when the IMEI control is MD5, so imeiMd5 holds
    // the stored value and is hashed only in that case. Example: the first call reads A, stores A
    // and returns {A, A}; once the device reports B it returns {B, A}. The lock is reentrant, so
    // the call from collectIds, which already holds it, does not block.
    public static String[] getImeis(TeemoContext context) {
        String imeiMd5;
        String imei;
        synchronized (EventDeviceInfoHelper.class) {
            ANRTrace.begin(54257);
            String originalImei = DeviceUtil.DeviceIds.getImei(context.getContext(), null);
            imei = originalImei;
            if (context.getSensitiveDataControl(SensitiveData.IMEI) == SensitiveDataControl.MD5) {
                imei = Md5Util.md5HexString(originalImei);
            }
            imeiMd5 = getOrCacheValue(context.getStorage(), StorageKey.KEY_D_IMEI, originalImei);
            if (context.getSensitiveDataControl(SensitiveData.IMEI) == SensitiveDataControl.MD5) {
                imeiMd5 = Md5Util.md5HexString(imeiMd5);
            }
            ANRTrace.end(54257);
        }
        return new String[]{imei, imeiMd5};
    }

    // Same contract and ordering as getImeis, for the Android id under KEY_D_ANDROID_ID: index 0
    // is current, index 1 is stored.
    public static String[] getAndroidIds(TeemoContext context) {
        String androidIdMd5;
        String androidId;
        synchronized (EventDeviceInfoHelper.class) {
            ANRTrace.begin(54258);
            String originalAndroidId = DeviceUtil.DeviceIds.getAndroidId(context.getContext(), null);
            androidId = originalAndroidId;
            if (context.getSensitiveDataControl(SensitiveData.ANDROID_ID) == SensitiveDataControl.MD5) {
                androidId = Md5Util.md5HexString(originalAndroidId);
            }
            androidIdMd5 = getOrCacheValue(context.getStorage(), StorageKey.KEY_D_ANDROID_ID, originalAndroidId);
            if (context.getSensitiveDataControl(SensitiveData.ANDROID_ID) == SensitiveDataControl.MD5) {
                androidIdMd5 = Md5Util.md5HexString(androidIdMd5);
            }
            ANRTrace.end(54258);
        }
        return new String[]{androidId, androidIdMd5};
    }

    // Returns "" for a null context or when the hardware-accessories control is off; otherwise it
    // returns JSON text with android_version, plus os_type and harmony_version on a Harmony
    // system.
    private static String buildOsInfo(TeemoContext context) {
        ANRTrace.begin(54267);
        if (context == null || !context.isPrivacyControlEnabled(PrivacyControl.C_HARDWARE_ACCESSORIES)) {
            ANRTrace.end(54267);
            return "";
        }
        JsonStore.JsonStoreEditor stringStore2 = JsonStore.fromJson(new JSONObject());
        if (SystemUtils.isOhosSystem()) {
            stringStore2.put("os_type", "harmony");
            stringStore2.put("harmony_version", SystemUtils.getPlatformVersion());
        }
        stringStore2.put("android_version", DeviceUtil.BuildInfo.getOsVersion());
        String stringData = stringStore2.toString();
        ANRTrace.end(54267);
        return stringData;
    }

    // Serves the cached os_info first; context is used only when the cache is empty. Only a
    // non-empty result is cached, so while the control is off every call rebuilds.
    public static String getOsInfo(TeemoContext context) {
        ANRTrace.begin(54266);
        if (infoStore == null) {
            ANRTrace.end(54266);
            return "";
        }
        String osInfo = infoStore.getString("os_info", null);
        if (!TextUtils.isEmpty(osInfo)) {
            ANRTrace.end(54266);
            return osInfo;
        }
        String buildOsInfo = buildOsInfo(context);
        if (!TextUtils.isEmpty(buildOsInfo)) {
            infoStore.put("os_info", buildOsInfo);
        }
        ANRTrace.end(54266);
        return buildOsInfo;
    }

    // Wraps the package_digits value from putString as JSON text under the same key, or returns
    // null when none is set.
    public static String getPackageInfo() {
        ANRTrace.begin(54273);
        String packageDigits = stringStore.getString(KEY_PACKAGE_DIGITS, null);
        if (TextUtils.isEmpty(packageDigits)) {
            ANRTrace.end(54273);
            return null;
        }
        JsonStore.JsonStoreEditor d = JsonStore.fromJson(new JSONObject());
        d.put(KEY_PACKAGE_DIGITS, packageDigits);
        String stringData = d.toString();
        ANRTrace.end(54273);
        return stringData;
    }

    // Five battery readings as JSON text, each taken from its own DeviceUtil call.
    private static String getBatteryInfo(Context ctx) {
        ANRTrace.begin(54272);
        JsonStore.JsonStoreEditor d = JsonStore.fromJson(new JSONObject());
        d.put("battery_health", DeviceUtil.BatteryInfo.getHealthText(ctx));
        d.put("battery_status", DeviceUtil.BatteryInfo.getStatusText(ctx));
        d.put("battery_level", DeviceUtil.BatteryInfo.getLevelPercent(ctx));
        d.put("battery_temperature", DeviceUtil.BatteryInfo.getTemperatureText(ctx));
        d.put("battery_voltage", DeviceUtil.BatteryInfo.getVoltageText(ctx));
        String jSONObject = d.toString();
        ANRTrace.end(54272);
        return jSONObject;
    }

    // The helper's array is read as index 0 total and index 1 free; the same layout holds for the
    // ROM and RAM helpers below.
    private static String getSdCardInfo(Context ctx) {
        ANRTrace.begin(54271);
        JsonStore.JsonStoreEditor d = JsonStore.fromJson(new JSONObject());
        String[] info = DeviceUtil.MemoryStorageInfo.getExternalStorageInfo(ctx);
        d.put("sd_card_total", info[0]);
        d.put("sd_card_free", info[1]);
        String jSONObject = d.toString();
        ANRTrace.end(54271);
        return jSONObject;
    }

    private static String getRomInfo(Context ctx) {
        ANRTrace.begin(54270);
        JsonStore.JsonStoreEditor d = JsonStore.fromJson(new JSONObject());
        String[] info = DeviceUtil.MemoryStorageInfo.getInternalStorageInfo(ctx);
        d.put("rom_total", info[0]);
        d.put("rom_free", info[1]);
        String jSONObject = d.toString();
        ANRTrace.end(54270);
        return jSONObject;
    }

    private static String getRamInfo(Context ctx) {
        ANRTrace.begin(54269);
        JsonStore.JsonStoreEditor d = JsonStore.fromJson(new JSONObject());
        String[] info = DeviceUtil.MemoryStorageInfo.getMemoryInfo(ctx);
        d.put("ram_total", info[0]);
        d.put("ram_free", info[1]);
        String jSONObject = d.toString();
        ANRTrace.end(54269);
        return jSONObject;
    }

    // Frequencies, hardware name, core count and ABIs as one JSON text.
    private static String getCpuInfo(Context ctx) {
        ANRTrace.begin(54268);
        JsonStore.JsonStoreEditor d = JsonStore.fromJson(new JSONObject());
        d.put("cpu_max_freq", DeviceUtil.CpuInfo.getMaxFreq(ctx));
        d.put("cpu_min_freq", DeviceUtil.CpuInfo.getMinFreq(ctx));
        d.put("cpu_processor", DeviceUtil.CpuInfo.getHardware(ctx));
        d.put("cpu_kernels", DeviceUtil.CpuInfo.getCoreCount(ctx));
        d.put("cpu_abis", DeviceUtil.CpuInfo.getAbis());
        String jSONObject = d.toString();
        ANRTrace.end(54268);
        return jSONObject;
    }

    // Returns null when nothing has been put under "ab_info".
    private static String getAbInfo() {
        ANRTrace.begin(54263);
        String string = stringStore.getString("ab_info", null);
        ANRTrace.end(54263);
        return string;
    }

    // Reads the "ab" key, which collectAdInfo reports as ab_codes.
    private static String getAbCodes() {
        ANRTrace.begin(54264);
        String string = stringStore.getString("ab", null);
        ANRTrace.end(54264);
        return string;
    }

    // defChannelId is passed as the fallback to the store lookup; collectAdInfo passes null.
    public static String getChannel(String defChannelId) {
        ANRTrace.begin(54261);
        String string = stringStore.getString("channel", defChannelId);
        ANRTrace.end(54261);
        return string;
    }

    public static String getUid() {
        ANRTrace.begin(54262);
        String string = stringStore.getString(KEY_UID, null);
        ANRTrace.end(54262);
        return string;
    }

    public static String getAds() {
        ANRTrace.begin(54260);
        String string = stringStore.getString(KEY_ADS, null);
        ANRTrace.end(54260);
        return string;
    }

    // A null context or key returns defaultValue without touching storage; otherwise the rules of
    // getOrCacheValue apply. It shares trace id 54259 with getOrCacheValue, so that id opens twice
    // when nested.
    public static String resolveParam(TeemoContext context, StorageKey<String> storageKey, String defaultValue) {
        ANRTrace.begin(54259);
        if (context == null || storageKey == null) {
            ANRTrace.end(54259);
            return defaultValue;
        }
        String cacheValue = getOrCacheValue(context.getStorage(), storageKey, defaultValue);
        ANRTrace.end(54259);
        return cacheValue;
    }

    /**
     * Returns the stored value for the key; when none is stored yet, a non-empty default is stored and returned.
     */
    public static String getOrCacheValue(StorageManager storage, StorageKey<String> key, String defaultValue) {
        ANRTrace.begin(54259);
        String value = storage.getValue(key);
        // Writes only when nothing non-empty is stored and the default is non-empty. Example:
        // stored empty with default "a" writes "a" and returns "a"; stored "x" with default "a"
        // returns "x" with no write; stored empty with default null returns null with no write.
        if (!(TextUtils.isEmpty(defaultValue) || !TextUtils.isEmpty(value))) {
            storage.setValue(key, defaultValue);
        }
        if (!TextUtils.isEmpty(value)) {
            defaultValue = value;
        }
        ANRTrace.end(54259);
        return defaultValue;
    }

    // Values put here reach infoStore only when a collect method next reads them, mostly through
    // collectAdInfo on the next getParams.
    static void putString(String key, String value) {
        ANRTrace.begin(54249);
        stringStore.put(key, value);
        ANRTrace.end(54249);
    }

    // The caller must hold the class lock, as RefreshTask does.
    static void refreshIds() {
        ANRTrace.begin(54275);
        collectIds();
        ANRTrace.end(54275);
    }

    // The caller must hold the class lock, as RefreshTask does.
    static void refreshSystemInfo() {
        ANRTrace.begin(54276);
        collectSystemInfo();
        ANRTrace.end(54276);
    }

    // With GDPR enabled this returns "" and does no collection or scheduling at all.
    static String getParams() {
        ANRTrace.begin(54256);
        if (TeemoContext.getInstance().isGdprEnabled()) {
            ANRTrace.end(54256);
            return "";
        }
        synchronized (EventDeviceInfoHelper.class) {
            boolean updateAdsInfo = true;
            // The first call does a full collection and starts the refresh cycle; every later call
            // only re-collects the advertising section, since ids and system info are left to
            // RefreshTask.
            if (!initialized) {
                initialized = true;
                updateAdsInfo = false;
                collectAdInfo();
                collectIds();
                collectSystemInfo();
                RefreshTask.schedule();
            }
            if (updateAdsInfo) {
                collectAdInfo();
            }
        }
        JsonStore.JsonStoreEditor jsonStoreEditor = infoStore;
        try {
            // Serialization happens after the lock is released.
            String stringData = jsonStoreEditor.get().toString();
            ANRTrace.end(54256);
            return stringData;
        } catch (Exception e) {
            e.printStackTrace();
            ANRTrace.end(54256);
            return "";
        }
    }

    public static boolean isEnabled() {
        ANRTrace.begin(54252);
        boolean z = enabled;
        ANRTrace.end(54252);
        return z;
    }

    // Runs on every getParams call, ignores the enabled flag, and fills advertising, gid,
    // experiment and putString-provided fields.
    private static void collectAdInfo() {
        ANRTrace.begin(54253);
        TeemoContext context = TeemoContext.getInstance();
        if (context == null || context.getContext() == null) {
            AnalyticsLog.warn(LOG_TAG, "teemo context is not init now!");
            ANRTrace.end(54253);
            return;
        }
        JsonStore.JsonStoreEditor jsonStoreEditor = infoStore;
        StorageManager storageManager = context.getStorage();
        // The advertising id comes from putString under KEY_ADS and follows the
        // current-versus-stored pattern with KEY_O_ADS.
        String originalAds = getAds();
        String currentAds = originalAds;
        if (context.getSensitiveDataControl(SensitiveData.ADVERTISING_ID) == SensitiveDataControl.MD5) {
            currentAds = Md5Util.md5HexString(originalAds);
        }
        String newAds = getOrCacheValue(storageManager, StorageKey.KEY_O_ADS, originalAds);
        if (context.getSensitiveDataControl(SensitiveData.ADVERTISING_ID) == SensitiveDataControl.MD5) {
            newAds = Md5Util.md5HexString(newAds);
        }
        jsonStoreEditor.put("advertising_id", newAds);
        jsonStoreEditor.put("current_advertising_id", currentAds);
        // The gid and its status come from the switcher config's provider, and each is hashed when
        // its own control is MD5.
        IdProvider.IdInfo gidInfo = context.getSwitcherConfig().provide(context, false);
        String orginalGid = gidInfo.getId();
        String currentGid = orginalGid;
        if (context.getSensitiveDataControl(SensitiveData.GID) == SensitiveDataControl.MD5) {
            currentGid = Md5Util.md5HexString(orginalGid);
        }
        jsonStoreEditor.put("gid", currentGid);
        // The status is turned into a string so it can be hashed like the other values.
        String status = String.valueOf(gidInfo.getStatus());
        String currentGStatus = status;
        if (context.getSensitiveDataControl(SensitiveData.GID_STATUS) == SensitiveDataControl.MD5) {
            currentGStatus = Md5Util.md5HexString(status);
        }
        jsonStoreEditor.put("gid_status", currentGStatus);
        jsonStoreEditor.put("ab_info", getAbInfo());
        jsonStoreEditor.put("ab_codes", getAbCodes());
        jsonStoreEditor.put(KEY_UID, getUid());
        jsonStoreEditor.put(KEY_CHANNEL, getChannel(null));
        jsonStoreEditor.put("app_global_params", stringStore.getString(KEY_GLOBAL_PARAMS, null));
        jsonStoreEditor.put("trace_info", TraceCache.getCachedJson());
        // True only when debug is off and the C_GID privacy control is enabled.
        jsonStoreEditor.putBoolean("local_privacy_open", !context.isDebugEnabled() && context.isPrivacyControlEnabled(PrivacyControl.C_GID));
        ANRTrace.end(54253);
    }
}
