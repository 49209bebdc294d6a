/*
 * Builds the Android Bundle of extra report fields. It holds one device-summary string covering
 * RAM, storage, network type and local IP, plus two compact strings made from the code and count
 * lists that SPMManager fetches from its AnalyticsReporter. buildBundle is the public entry: it
 * calls buildDeviceInfo, which calls formatMemory for each size, and then walks both MeepoCode
 * lists. The device summary is cached in the instance after its first successful build, while the
 * code lists are read again on every call. Any exception inside buildBundle is logged, and the
 * Bundle as filled so far is returned.
 */
package com.renvozo.library.hwanalytics.spm;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renvozo.library.analytics.device.util.CodeEncoder;
import com.renvozo.library.analytics.device.util.DeviceInfoUtils;
import com.renvozo.library.device.util.SpmLogger;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class BundleAssembler {
    /**
     * Holds the device summary from the first build that completed. buildDeviceInfo rebuilds only
     * while this is null or empty, so later changes in memory, network or IP are not picked up by
     * the same instance.
     */
    private String cachedDeviceInfo;

    /**
     * Returns the cached summary, building it once in the form
     * rain:total,avail;roin:total,avail;nw:type;lip:ip, with each size formatted by formatMemory.
     * Exceptions from parsing, or from a sizes array shorter than two entries, propagate to
     * buildBundle and leave the cache unset, so the next call tries again.
     */
    private final String buildDeviceInfo() {
        ANRTrace.enter(49551);
        if (TextUtils.isEmpty(this.cachedDeviceInfo)) {
            StringBuilder stringBuilder = new StringBuilder();
            DeviceInfoUtils deviceInfo = DeviceInfoUtils.INSTANCE;
            String[] ramInfo = deviceInfo.getRamInfo();
            String ramAvailable = null;
            // Index 0 is read as the total and index 1 as the available size. A null array gives
            // null for both; formatMemory turns null into null, which StringBuilder appends as the
            // text null.
            String ramTotal = ramInfo != null ? ramInfo[0] : null;
            if (ramInfo != null) {
                ramAvailable = ramInfo[1];
            }
            String ramTotalText;
            // When the total equals this placeholder literal, both the total and the available
            // texts are left blank, because the checks on both branches look only at the total.
            if (Intrinsics.areEqual(ramTotal, "未知大小")) {
                ramTotalText = "";
            } else {
                ramTotalText = formatMemory(ramTotal);
            }
            String ramAvailableText;
            if (Intrinsics.areEqual(ramTotal, "未知大小")) {
                ramAvailableText = "";
            } else {
                ramAvailableText = formatMemory(ramAvailable);
            }
            stringBuilder.append("rain:");
            stringBuilder.append(ramTotalText);
            stringBuilder.append(",");
            stringBuilder.append(ramAvailableText);
            stringBuilder.append(";");
            String[] romInfo = deviceInfo.getRomInfo();
            String romTotal = romInfo != null ? romInfo[0] : null;
            String romAvailable = null;
            if (romInfo != null) {
                romAvailable = romInfo[1];
            }
            String romTotalText;
            if (Intrinsics.areEqual(romTotal, "未知大小")) {
                romTotalText = "";
            } else {
                romTotalText = formatMemory(romTotal);
            }
            String romAvailableText;
            if (Intrinsics.areEqual(romTotal, "未知大小")) {
                romAvailableText = "";
            } else {
                romAvailableText = formatMemory(romAvailable);
            }
            stringBuilder.append("roin:");
            stringBuilder.append(romTotalText);
            stringBuilder.append(",");
            stringBuilder.append(romAvailableText);
            stringBuilder.append(";");
            String networkType = deviceInfo.getNetworkType();
            stringBuilder.append("nw:");
            stringBuilder.append(networkType);
            stringBuilder.append(";");
            String localIp = deviceInfo.getLocalIp();
            // The lip entry is appended only for a non-null IP and carries no trailing semicolon,
            // so the string ends either with nw:...; or with lip:<ip>.
            if (localIp != null) {
                stringBuilder.append("lip:");
                stringBuilder.append(localIp);
            }
            this.cachedDeviceInfo = stringBuilder.toString();
        }
        // Falls back to an empty string so the method never returns null.
        String deviceInfoText = this.cachedDeviceInfo;
        if (deviceInfoText == null) {
            deviceInfoText = "";
        }
        ANRTrace.exit(49551);
        return deviceInfoText;
    }

    /**
     * Turns a size in kilobytes, with an optional " kB" suffix, into gigabytes with two decimals:
     * "8388608 kB" gives 8388608 / 1024 / 1024 = 8.00. A non-numeric value throws
     * NumberFormatException from Long.parseLong, and null yields null.
     */
    private final String formatMemory(String size) {
        ANRTrace.enter(49552);
        if (size == null) {
            ANRTrace.exit(49552);
            return null;
        }
        long parseLong = Long.parseLong(StringsKt.replace(size, " kB", "", false));
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        Object[] args = new Object[]{Float.valueOf((((float) parseLong) / 1024.0f) / 1024)};
        // Locale.US keeps the decimal separator a dot whatever the device locale is.
        String formatted = String.format(Locale.US, "%.2f", Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(format, *args)");
        ANRTrace.exit(49552);
        return formatted;
    }

    /**
     * Fills c_p_1 with the device summary and, when either list has at least one entry, also fills
     * meepo_abcode and meepo_abcount. Before SPMManager is initialized both lists come back null,
     * so only c_p_1 is set.
     */
    @NonNull
    public final Bundle buildBundle() {
        ANRTrace.enter(49553);
        Bundle bundle = new Bundle();
        try {
            bundle.putString("c_p_1", buildDeviceInfo());
            StringBuilder meepoAbCode = new StringBuilder();
            StringBuilder meepoAbCount = new StringBuilder();
            // meepo_abcode starts with the size of the codes list and a comma, then the encoded
            // codes of both lists run together with no separator. meepo_abcount gets each count of
            // this first list as decimal digits: codes [(5,2),(6,13)] give "2," + enc(5) + enc(6)
            // and the counts "213".
            List<MeepoCode> codes = SPMManager.Companion.getInstance().getCodes();
            if (codes != null) {
                meepoAbCode.append(codes.size());
                meepoAbCode.append(",");
                for (MeepoCode meepoCode : codes) {
                    meepoAbCode.append(CodeEncoder.encode(meepoCode.getCode()));
                    meepoAbCount.append(String.valueOf(meepoCode.getCount()));
                }
            } else {
                // A null codes list is written as a size of zero, so the leading size prefix is
                // always present.
                meepoAbCode.append("0");
                meepoAbCode.append(",");
            }
            // Entries of this second list add their encoded code and only a flag digit, 1 for a
            // positive count and 0 otherwise. With codes [(5,2)] and counts [(7,0)], the count
            // string is "20".
            List<MeepoCode> counts = SPMManager.Companion.getInstance().getCounts();
            if (!(counts == null || counts.isEmpty())) {
                for (MeepoCode countCode : counts) {
                    meepoAbCode.append(CodeEncoder.encode(countCode.getCode()));
                    meepoAbCount.append(countCode.getCount() > 0 ? "1" : "0");
                }
            }
            String abCount = meepoAbCount.toString();
            Intrinsics.checkNotNullExpressionValue(abCount, "meepoAbCount.toString()");
            // The count string is empty only when both lists contributed nothing; then neither
            // meepo key is put, even though abCode would still hold the "0," prefix.
            if (!TextUtils.isEmpty(abCount)) {
                String abCode = meepoAbCode.toString();
                Intrinsics.checkNotNullExpressionValue(abCode, "meepoAbCode.toString()");
                SpmLogger spmLogger = SpmLogger.INSTANCE;
                StringBuilder logBuilder = new StringBuilder();
                logBuilder.append("meepo_abcode: ");
                logBuilder.append(abCode);
                spmLogger.logDebug(logBuilder.toString());
                logBuilder = new StringBuilder();
                logBuilder.append("meepo_abcount: ");
                logBuilder.append(abCount);
                spmLogger.logDebug(logBuilder.toString());
                bundle.putString("meepo_abcount", abCount);
                bundle.putString("meepo_abcode", abCode);
            }
        } catch (Exception e) {
            // Failures are logged, not rethrown, and any key put before the failure stays in the
            // returned Bundle.
            SpmLogger spmLogger = SpmLogger.INSTANCE;
            StringBuilder errorBuilder = new StringBuilder();
            errorBuilder.append("assembler error: ");
            errorBuilder.append(e);
            spmLogger.logError(errorBuilder.toString());
        }
        ANRTrace.exit(49553);
        return bundle;
    }
}
