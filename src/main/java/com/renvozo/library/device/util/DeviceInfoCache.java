/*
 * Holds four cached device values in static fields behind one eagerly created instance, and builds
 * a fresh map of device attributes on demand. refresh fills all four caches in one pass from
 * HardwareInfo, NetworkUtil and DeviceInfoUtil. The getters and setters only read or replace those
 * fields, so a getter returns null until refresh or a setter has run. getCommonInfo ignores the
 * cached fields: it queries every source again on each call and logs the resulting map at debug
 * level. Every method brackets its body with an ANRTrace enter/exit pair that shares one id.
 */
package com.renvozo.library.device.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.spm.SpmConfig;
import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Map;

public final class DeviceInfoCache {
    /**
     * The constructor is private, so this is the only instance; it is assigned in the static block
     * at the end of the class.
     */
    public static final DeviceInfoCache INSTANCE;

    @Nullable
    private static String carrierName;

    @Nullable
    private static String deviceModel;

    /**
     * memory info
     */
    @Nullable
    private static String[] memoryInfo;

    /**
     * Two-element array as produced by HardwareInfo.getStorageInfo: total then available space of
     * the data directory in KiB as plain digits, or placeholder text when the lookup is not
     * possible.
     */
    @Nullable
    private static String[] storageInfo;

    private DeviceInfoCache() {
    }

    @Nullable
    public final String getCarrierName() {
        ANRTrace.enter(49472);
        String name = carrierName;
        ANRTrace.exit(49472);
        return name;
    }

    public final void setCarrierName(@Nullable String str) {
        ANRTrace.enter(49473);
        carrierName = str;
        ANRTrace.exit(49473);
    }

    @Nullable
    public final String getDeviceModel() {
        ANRTrace.enter(49474);
        String model = deviceModel;
        ANRTrace.exit(49474);
        return model;
    }

    public final void setDeviceModel(@Nullable String str) {
        ANRTrace.enter(49475);
        deviceModel = str;
        ANRTrace.exit(49475);
    }

    @Nullable
    public final String[] getMemoryInfo() {
        ANRTrace.enter(49468);
        String[] info = memoryInfo;
        ANRTrace.exit(49468);
        return info;
    }

    public final void setMemoryInfo(@Nullable String[] strArr) {
        ANRTrace.enter(49469);
        memoryInfo = strArr;
        ANRTrace.exit(49469);
    }

    @Nullable
    public final String[] getStorageInfo() {
        ANRTrace.enter(49470);
        String[] info = storageInfo;
        ANRTrace.exit(49470);
        return info;
    }

    public final void setStorageInfo(@Nullable String[] strArr) {
        ANRTrace.enter(49471);
        storageInfo = strArr;
        ANRTrace.exit(49471);
    }

    /**
     * Builds a new map on every call. Optional values are added only when their source returns
     * non-null, so an absent key means that lookup gave null. resolution, is_root and gid_status
     * are put unconditionally.
     */
    @NonNull
    public final Map<String, String> getCommonInfo(@NonNull Context context) {
        ANRTrace.enter(49476);
        // Capacity 32 leaves room for the at most eleven keys below without rehashing.
        Map<String, String> hashMap = new HashMap(32);
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("");
        // Width then height in pixels, joined by '*'; for example, 1080 and 2400 give "1080*2400".
        stringBuilder.append(displayMetrics.widthPixels);
        stringBuilder.append("*");
        stringBuilder.append(displayMetrics.heightPixels);
        String toString = stringBuilder.toString();
        hashMap.put("resolution", toString);
        SpmConfig spmConfig = SpmConfig.INSTANCE;
        if (spmConfig != null) {
            String currentSessionId = spmConfig.getCurrentSessionId();
            if (currentSessionId != null) {
                hashMap.put("channel", currentSessionId);
            }
        }
        String networkOperatorName = NetworkUtil.getNetworkOperatorName(context, null);
        if (networkOperatorName != null) {
            hashMap.put("carrier", networkOperatorName);
        }
        // Encoded as "1" when the root check is true and as "2" otherwise, not as a boolean
        // string.
        hashMap.put("is_root", DeviceInfoUtil.isRooted(context) ? "1" : "2");
        String gmtOffset = DeviceInfoUtil.getGmtOffset();
        if (gmtOffset != null) {
            hashMap.put("timezone", gmtOffset);
        }
        String wifiMacAddress = DeviceInfoUtil.getWifiMacAddress(context, null);
        if (wifiMacAddress != null) {
            hashMap.put("mac_addr", wifiMacAddress);
        }
        String androidId = DeviceInfoUtil.getAndroidId(context, null);
        if (androidId != null) {
            hashMap.put("android_id", androidId);
        }
        String serial = DeviceInfoUtil.getSerial(context);
        if (serial != null) {
            hashMap.put("hardware_serial_number", serial);
        }
        String subscriberId = DeviceInfoUtil.getSubscriberId(context, null);
        if (subscriberId != null) {
            hashMap.put("imsi", subscriberId);
        }
        // The merge index is stored as its decimal string.
        hashMap.put("gid_status", String.valueOf(spmConfig.getMergeIndex()));
        // Semicolon-joined core count, max and min frequency, model and ABI list, as built by
        // HardwareInfo.getCpuSummary.
        String cpuSummary = HardwareInfo.getCpuSummary(context);
        if (cpuSummary != null) {
            hashMap.put("cpu_info", cpuSummary);
        }
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append("common_info:");
        stringBuilder2.append(hashMap);
        // Logs the whole map through HashMap.toString, for example
        // "common_info:{resolution=1080*2400, ...}"; entry order follows the hash table, not
        // insertion order.
        SpmLogger.INSTANCE.logDebug(stringBuilder2.toString());
        ANRTrace.exit(49476);
        return hashMap;
    }

    /**
     * Recomputes all four cached values in one pass; each assignment overwrites any value a setter
     * stored earlier.
     */
    public final void refresh(@NonNull Context context) {
        ANRTrace.enter(49477);
        memoryInfo = HardwareInfo.getMemoryInfo(context);
        storageInfo = HardwareInfo.getStorageInfo(context);
        carrierName = NetworkUtil.getNetworkType(context, null);
        deviceModel = DeviceInfoUtil.getIpAddress2(context);
        ANRTrace.exit(49477);
    }

    static {
        // Runs once at class load, so INSTANCE is set before any caller can reach it.
        ANRTrace.enter(49478);
        INSTANCE = new DeviceInfoCache();
        ANRTrace.exit(49478);
    }
}
