/*
 * Collects device facts as display strings: CPU details from kernel files, memory and storage
 * sizes, battery readings, network type and Wi-Fi details, hardware and subscriber identifiers,
 * and the screen size. Each nested class is a group of static readers with no instances. Only
 * BatteryUtil keeps state, a cached battery intent and its refresh time, which all its getters
 * share. Every reader checks a permission, a GidContext flag or a privacy control first, and
 * answers with a fixed text, false, or a caller-supplied fallback instead of throwing. Network and
 * android_id lookups pass through an AspectJ aspect, using join point descriptors built in each
 * class's static initialiser. Every method brackets its work with matching ANRTrace enter and exit
 * calls.
 */
package com.renvozo.library.gid.base;

import com.renvozo.library.analytics.sdk.content.PrivacyControl;
import com.renvozo.library.storage.IoUtils;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.renvozo.library.gid.base.permission.PermissionChecker;
import com.renvozo.library.gid.base.storage.StorageKey;
import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.UUID;

/**
 * Acts only as a namespace. Member classes of an interface are implicitly public and static, so
 * callers reach them as DeviceInfoUtil.CpuUtil, DeviceInfoUtil.BatteryUtil and so on, without an
 * outer instance.
 */
public interface DeviceInfoUtil {

    /**
     * Each reader here opens, parses and closes its kernel file on every call, and nothing is
     * cached between calls. The readers are independent, so they can be called in any order.
     */
    final class CpuUtil {
        private static final String CPU_INFO_PATH = "/proc/cpuinfo";
        private static final String KERNEL_MAX_PATH = "/sys/devices/system/cpu/kernel_max";
        private static final String MAX_FREQ_PATH = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";
        private static final String MIN_FREQ_PATH = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq";
        /**
         * Shared by both frequency readers. The pattern always keeps one integer digit and one
         * decimal place and appends the literal GHz suffix, so 0.3 prints as "0.3GHz" rather than
         * ".3GHz".
         */
        private static final DecimalFormat ghzFormat;

        static {
            // The static initialiser is bracketed by an enter and exit pair with its own number,
            // the same way every method in this file is.
            ANRTrace.enter(49655);
            ghzFormat = new DecimalFormat("0.0GHz");
            ANRTrace.exit(49655);
        }

        /**
         * The private constructor keeps the class a holder of static methods only.
         */
        private CpuUtil() {
        }

        /**
         * Returns the supported ABIs as a bracketed list such as "[arm64-v8a, armeabi-v7a]". Below
         * API 21 the list is built from the two legacy fields, either of which can be empty.
         */
        public static String getAbis() {
            String[] abiArr;
            ANRTrace.enter(49654);
            // SUPPORTED_ABIS exists only from API 21, so older releases fall back to the two
            // single-ABI fields.
            if (Build.VERSION.SDK_INT >= 21) {
                abiArr = Build.SUPPORTED_ABIS;
            } else {
                abiArr = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
            }
            // Arrays.toString puts ", " between the elements and brackets around them. Below API
            // 21 an empty second field leaves a dangling separator, as in "[armeabi-v7a, ]".
            String string = Arrays.toString(abiArr);
            ANRTrace.exit(49654);
            return string;
        }

        /**
         * Every reader in this class returns a fixed Chinese placeholder instead of throwing when
         * the permission check fails, the file is absent, or parsing fails.
         */
        public static String getCoreCount(Context context) {
            ANRTrace.enter(49652);
            // Starts as null so the finally block can always hand it to closeAll, including on the
            // early placeholder returns, where no file was ever opened.
            BufferedReader reader = null;
            try {
                // Every CPU reader is gated on the storage-write permission. Without it, each one
                // returns its placeholder before the file is touched. getModel is the exception,
                // because it can still answer from Build.BOARD.
                if (!PermissionChecker.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    return "未知数目";
                }
                File file = new File(KERNEL_MAX_PATH);
                if (!file.exists()) {
                    return "未知数目";
                }
                // Only the first line of the file is ever read, and it is decoded as UTF-8 text.
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
                // kernel_max holds the highest CPU index, so the count is one more
                int i11 = Integer.parseInt(reader.readLine());
                StringBuilder sb2 = new StringBuilder();
                // For example, a kernel_max of 7 gives "8" followed by the core suffix character.
                // If the file is empty, readLine returns null, parseInt throws, and the catch
                // returns the placeholder.
                sb2.append(i11 + 1);
                sb2.append("核");
                return sb2.toString();
            } catch (Exception e11) {
                e11.printStackTrace();
                return "未知数目";
            } finally {
                // Runs on every path, including the early returns inside the try, so the stream is
                // released and the exit call always pairs with the enter at the top.
                IoUtils.closeAll(reader);
                ANRTrace.exit(49652);
            }
        }

        /**
         * Only cpu0 is consulted. On devices whose cores have different maximum frequencies, the
         * result reflects that one core.
         */
        public static String getMaxFreq(Context context) {
            ANRTrace.enter(49650);
            BufferedReader reader = null;
            try {
                if (!PermissionChecker.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    return "未知频率";
                }
                File file = new File(MAX_FREQ_PATH);
                if (!file.exists()) {
                    return "未知频率";
                }
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
                // parseLong accepts only a plain integer. readLine has already removed the line
                // terminator, but any stray spaces or text make the parse throw.
                long freq = Long.parseLong(reader.readLine());
                // Dividing the kHz reading by 1e6 gives GHz; for example, 1804800 becomes 1.8048,
                // which prints as "1.8GHz". A missing or non-numeric line makes the parse throw,
                // and the catch returns the unknown-frequency text.
                return ghzFormat.format(freq / 1.0E6f);
            } catch (Exception e11) {
                e11.printStackTrace();
                return "未知频率";
            } finally {
                IoUtils.closeAll(reader);
                ANRTrace.exit(49650);
            }
        }

        /**
         * Mirrors getMaxFreq step for step, apart from the file read, so a change to one reader
         * usually needs the same change in the other.
         */
        public static String getMinFreq(Context context) {
            ANRTrace.enter(49651);
            BufferedReader reader = null;
            try {
                if (!PermissionChecker.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    return "未知频率";
                }
                File file = new File(MIN_FREQ_PATH);
                if (!file.exists()) {
                    return "未知频率";
                }
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
                long freq = Long.parseLong(reader.readLine());
                // The same kHz-to-GHz scaling as the max frequency applies here; for example,
                // 300000 becomes "0.3GHz".
                return ghzFormat.format(freq / 1.0E6f);
            } catch (Exception e11) {
                e11.printStackTrace();
                return "未知频率";
            } finally {
                IoUtils.closeAll(reader);
                ANRTrace.exit(49651);
            }
        }

        // Prefers the "Hardware" entry of cpuinfo, then Build.BOARD, then the value of the first line
        public static String getModel(Context context) {
            ANRTrace.enter(49653);
            BufferedReader reader = null;
            // Holds the first line of cpuinfo for the last fallback. It is set once and never
            // overwritten by later lines.
            String firstLine = null;
            try {
                if (!PermissionChecker.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    // Without the permission the file is never opened, so only the board name can
                    // answer. A null or empty board gives the unknown-model text.
                    String board = Build.BOARD;
                    if (board != null && board.length() > 0) {
                        return Build.BOARD;
                    }
                    return "未知型号";
                }
                File file = new File(CPU_INFO_PATH);
                // Unlike the no-permission branch, a missing cpuinfo file goes straight to the
                // unknown-model text without trying Build.BOARD.
                if (!file.exists()) {
                    return "未知型号";
                }
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
                String line = reader.readLine();
                String hardware = null;
                // Scans until the end of the file. An empty Hardware value does not stop the scan,
                // and a later Hardware line overwrites it.
                while (line != null) {
                    if (firstLine == null) {
                        firstLine = line;
                    }
                    if (line.startsWith("Hardware")) {
                        // The split keeps at most two parts, so a value that itself contains ": "
                        // stays whole. A "Hardware" line with no colon followed by whitespace has
                        // no second part, so the index throws and the catch returns the
                        // unknown-model text.
                        hardware = line.split(":\\s+", 2)[1];
                    }
                    // Returns on the first non-empty Hardware value, so later lines are never
                    // read. An empty value does not stop the scan.
                    if (hardware != null && hardware.length() > 0) {
                        return hardware;
                    }
                    line = reader.readLine();
                }
                // Reached only when the whole file held no non-empty Hardware value. The board
                // name then outranks the first-line fallback.
                String board = Build.BOARD;
                if (board != null && board.length() > 0) {
                    return Build.BOARD;
                }
                // This is reached only when Build.BOARD is empty. In that case the value part of
                // the first cpuinfo line is used.
                if (firstLine == null || firstLine.length() <= 0) {
                    return "未知型号";
                }
                // Taking the part after the colon assumes the first line has the form "key:
                // value". Otherwise the index throws and the catch returns the unknown-model text.
                return firstLine.split(":\\s+", 2)[1];
            } catch (Exception e11) {
                e11.printStackTrace();
                return "未知型号";
            } finally {
                IoUtils.closeAll(reader);
                ANRTrace.exit(49653);
            }
        }
    }

    final class MemoryUtil {
        private static final String MEMINFO_PATH = "/proc/meminfo";

        private MemoryUtil() {
        }

        /**
         * Never returns null and never throws. The result always has exactly two slots, filled
         * with sizes or the placeholder.
         */
        public static String[] getMemInfo(Context context) {
            ANRTrace.enter(50063);
            // Both slots start as the unknown-size text, so a failure partway through leaves
            // whichever slot was not reached unchanged.
            String[] strArr = {"未知大小", "未知大小"};
            BufferedReader reader = null;
            try {
                // When the permission is missing or meminfo does not exist, nothing is read, and
                // both placeholders are returned through the finally block.
                if (PermissionChecker.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    File file = new File(MEMINFO_PATH);
                    if (file.exists()) {
                        reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
                        // Only the first two lines of meminfo are read, and they are assumed to be
                        // the total and free entries in that order. Index 0 holds the total and
                        // index 1 the free value, each with its unit text kept as is, for example
                        // "3809436 kB".
                        String totalLine = reader.readLine();
                        if (totalLine != null) {
                            // The split keeps everything after the first colon and its whitespace,
                            // so a line such as "MemTotal: 3809436 kB" gives "3809436 kB". A line
                            // without that separator throws at the index.
                            strArr[0] = totalLine.split(":\\s+", 2)[1];
                        }
                        String freeLine = reader.readLine();
                        if (freeLine != null) {
                            strArr[1] = freeLine.split(":\\s+", 2)[1];
                        }
                    }
                }
            } catch (Exception e11) {
                e11.printStackTrace();
            } finally {
                // The reader is closed directly here rather than through IoUtils. A failing close
                // is caught, so it cannot replace the array being returned.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e11) {
                        e11.printStackTrace();
                    }
                }
                ANRTrace.exit(50063);
            }
            return strArr;
        }

        public static String[] getInternalStorageSize(Context context) {
            ANRTrace.enter(50064);
            String[] strArr = {"未知大小", "未知大小"};
            // Both storage permissions are required; without them both slots keep the unknown-size
            // text.
            if (PermissionChecker.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") && PermissionChecker.hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE")) {
                try {
                    // The data directory is the internal data partition, so this figure does not
                    // depend on whether an external card is present.
                    File dataDirectory = Environment.getDataDirectory();
                    StatFs statFs = new StatFs(dataDirectory.getAbsolutePath());
                    // These StatFs getters return int values, which are widened to long on
                    // assignment. That widening is what makes the products below long
                    // multiplications.
                    long blockSize = statFs.getBlockSize();
                    long blockCount = statFs.getBlockCount();
                    StringBuilder sb2 = new StringBuilder();
                    // The result is in KiB, computed as blocks times block size divided by 1024;
                    // for example, 1000 blocks of 4096 bytes gives "4000". The multiplication is
                    // done in long, so large volumes do not overflow int.
                    sb2.append((blockCount * blockSize) / 1024);
                    // Appending an empty string leaves the digits unchanged, so each slot holds
                    // only the number as text, with no unit suffix.
                    sb2.append("");
                    strArr[0] = sb2.toString();
                    // Available blocks counts only the space usable by apps, so index 1 can be
                    // smaller than the free space on the filesystem.
                    long availableBlocks = statFs.getAvailableBlocks();
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append((availableBlocks * blockSize) / 1024);
                    sb3.append("");
                    strArr[1] = sb3.toString();
                } catch (Exception e11) {
                    // A failure after slot 0 was written keeps that total and leaves slot 1 as the
                    // unknown-size text.
                    e11.printStackTrace();
                }
                // Both exit calls pair with the single enter at the top. The second one serves the
                // path where a permission is missing.
                ANRTrace.exit(50064);
                return strArr;
            }
            ANRTrace.exit(50064);
            return strArr;
        }

        /**
         * Uses the same KiB arithmetic as getInternalStorageSize, but measures the primary
         * external storage. It adds two texts of its own, one for a storage that is not mounted
         * and one written by the catch.
         */
        public static String[] getExternalStorageSize(Context context) {
            ANRTrace.enter(50065);
            String[] strArr = {"未知大小", "未知大小"};
            if (PermissionChecker.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") && PermissionChecker.hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE")) {
                try {
                    // Any state other than "mounted" reports no card, including read-only mounts.
                    // An exception instead reports a missing card permission.
                    if ("mounted".equals(Environment.getExternalStorageState())) {
                        File externalStorageDirectory = Environment.getExternalStorageDirectory();
                        StatFs statFs = new StatFs(externalStorageDirectory.getAbsolutePath());
                        long blockSize = statFs.getBlockSize();
                        long blockCount = statFs.getBlockCount();
                        long availableBlocks = statFs.getAvailableBlocks();
                        StringBuilder sb2 = new StringBuilder();
                        // For example, 2000 blocks of 4096 bytes give 8192000 bytes, which this
                        // stores as "8000".
                        sb2.append((blockCount * blockSize) / 1024);
                        sb2.append("");
                        strArr[0] = sb2.toString();
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append((availableBlocks * blockSize) / 1024);
                        sb3.append("");
                        strArr[1] = sb3.toString();
                    } else {
                        strArr[0] = "没有SD卡";
                        strArr[1] = "没有SD卡";
                    }
                } catch (Exception e11) {
                    e11.printStackTrace();
                    // Any exception overwrites both slots, even one already holding a size, so the
                    // two slots always agree after a failure.
                    strArr[0] = "没有SD卡权限";
                    strArr[1] = "没有SD卡权限";
                }
                ANRTrace.exit(50065);
                return strArr;
            }
            ANRTrace.exit(50065);
            return strArr;
        }
    }

    /**
     * Every getter first calls getBatteryIntent and turns a null intent into its own placeholder,
     * -1 or false. Getters called within the same 10-second window therefore read the same
     * snapshot.
     */
    final class BatteryUtil {
        private static final DecimalFormat percentFormat;
        private static final DecimalFormat tempFormat;
        /**
         * Shared cache written by getBatteryIntent and cacheIntent. A null value forces a refresh
         * on the next call, whatever the timestamp says.
         */
        private static Intent batteryIntent = null;
        /**
         * Wall-clock milliseconds of the last refresh attempt. It starts at 0, but the null cache
         * already forces the first refresh.
         */
        private static long lastQueryTime = 0;

        static {
            ANRTrace.enter(49720);
            // The percent pattern multiplies by 100 and keeps no decimals, so a fraction of 0.456
            // prints as "46%".
            percentFormat = new DecimalFormat("##0%");
            // Keeps exactly one decimal place, so 300 tenths of a degree print as "30.0" rather
            // than "30".
            tempFormat = new DecimalFormat("##0.0");
            ANRTrace.exit(49720);
        }

        private BatteryUtil() {
        }

        /**
         * Returns the raw plugged code from the intent without mapping it to text, unlike the
         * other getters in this class.
         */
        public static int getPlugged(Context context) {
            ANRTrace.enter(49714);
            Intent batteryIntent2 = getBatteryIntent(context);
            if (batteryIntent2 == null) {
                ANRTrace.exit(49714);
                return -1;
            }
            // Returns -1 when there is no battery intent or no "plugged" extra. Callers cannot
            // tell these two cases apart.
            int intExtra = batteryIntent2.getIntExtra("plugged", -1);
            ANRTrace.exit(49714);
            return intExtra;
        }

        public static String getHealth(Context context) {
            ANRTrace.enter(49713);
            Intent batteryIntent2 = getBatteryIntent(context);
            if (batteryIntent2 == null) {
                ANRTrace.exit(49713);
                return "未知状态";
            }
            // A missing health extra defaults to 1 and falls through to the unknown-status text,
            // just as case 6 and any unlisted value do.
            switch (batteryIntent2.getIntExtra("health", 1)) {
                // The case values follow the platform's BatteryManager health codes: 2 good, 3
                // overheat, 4 dead, 5 over voltage, 7 cold. Code 6, unspecified failure, shares
                // the unknown text.
                case 2:
                    ANRTrace.exit(49713);
                    return "状态良好";
                case 3:
                    ANRTrace.exit(49713);
                    return "电池过热";
                case 4:
                    ANRTrace.exit(49713);
                    return "电池没电";
                case 5:
                    ANRTrace.exit(49713);
                    return "电压过高";
                case 6:
                default:
                    ANRTrace.exit(49713);
                    return "未知状态";
                case 7:
                    ANRTrace.exit(49713);
                    return "电池过冷";
            }
        }

        /**
         * The level is normalised by the scale, which need not be 100. For example, a level of 150
         * on a scale of 200 prints "75%".
         */
        public static String getLevel(Context context) {
            ANRTrace.enter(49716);
            Intent batteryIntent2 = getBatteryIntent(context);
            if (batteryIntent2 == null) {
                ANRTrace.exit(49716);
                return "未知电量";
            }
            // Level divided by scale gives a fraction, which the format prints as a percentage;
            // for example, 45/100 prints "45%". When both extras are missing the result is -1/-1,
            // which prints "100%".
            String strFormat = percentFormat.format((float) batteryIntent2.getIntExtra("level", -1) / batteryIntent2.getIntExtra("scale", -1));
            ANRTrace.exit(49716);
            return strFormat;
        }

        // The battery intent is sticky; it is re-read at most every 10 seconds
        @Nullable
        private static Intent getBatteryIntent(Context context) {
            ANRTrace.enter(49711);
            // The cached intent is reused for up to 10000 ms after the last refresh. The timestamp
            // is updated before the query, so a failed query is not retried until the window has
            // passed.
            if (batteryIntent == null || System.currentTimeMillis() - lastQueryTime > 10000) {
                lastQueryTime = System.currentTimeMillis();
                IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
                // The anonymous receiver is created afresh on each refresh. Its onReceive hands
                // any delivered intent to cacheIntent, which writes the same shared field that the
                // assignment below writes.
                BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context2, Intent intent) {
                        ANRTrace.enter(50066);
                        BatteryUtil.cacheIntent(intent);
                        ANRTrace.exit(50066);
                    }
                };
                // With a receiver, registerReceiver returns the current sticky battery intent
                // straight away. Unregistering right after means the receiver is used only for
                // this one read. The return value replaces the cache, even when it is null.
                batteryIntent = context.registerReceiver(receiver, intentFilter);
                // Must be given the same receiver object that was registered. Because the receiver
                // is local to this refresh, nothing else holds a reference to it.
                context.unregisterReceiver(receiver);
                // Logs only on refresh, and the logged value may be null. Calls served from the
                // cache log nothing.
                Logger.debugFormat("BatteryUtil", "getNowIntent:%s", batteryIntent);
            }
            Intent intent = batteryIntent;
            ANRTrace.exit(49711);
            return intent;
        }

        public static String getStatus(Context context) {
            ANRTrace.enter(49712);
            Intent batteryIntent2 = getBatteryIntent(context);
            if (batteryIntent2 == null) {
                ANRTrace.exit(49712);
                return "未知状态";
            }
            // The default of 1 matches the platform's unknown status code, so a missing extra is
            // caught by the first check below.
            int intExtra = batteryIntent2.getIntExtra("status", 1);
            // Any status other than 2, 3 or 5, including the default of 1, is reported as unknown.
            if (intExtra == 1) {
                ANRTrace.exit(49712);
                return "未知状态";
            }
            if (intExtra == 2) {
                ANRTrace.exit(49712);
                return "充电状态";
            }
            if (intExtra == 3) {
                ANRTrace.exit(49712);
                return "放电状态";
            }
            // For example, status 4, the platform's not-charging code, ends here and is reported
            // as unknown rather than discharging.
            if (intExtra != 5) {
                ANRTrace.exit(49712);
                return "未知状态";
            }
            ANRTrace.exit(49712);
            return "满电状态";
        }

        public static String getTemperature(Context context) {
            ANRTrace.enter(49717);
            Intent batteryIntent2 = getBatteryIntent(context);
            if (batteryIntent2 == null) {
                ANRTrace.exit(49717);
                return "未知温度";
            }
            // The temperature extra is in tenths of a degree; for example, 312 prints "31.2℃". A
            // missing extra prints "-0.1℃".
            String str = tempFormat.format(batteryIntent2.getIntExtra("temperature", -1) / 10.0f) + "℃";
            ANRTrace.exit(49717);
            return str;
        }

        public static String getVoltage(Context context) {
            ANRTrace.enter(49718);
            Intent batteryIntent2 = getBatteryIntent(context);
            if (batteryIntent2 == null) {
                ANRTrace.exit(49718);
                return "未知电压";
            }
            // The raw value is printed without scaling, so 4200 gives "4200mV" and a missing extra
            // gives "-1mV".
            int intExtra = batteryIntent2.getIntExtra("voltage", -1);
            StringBuilder sb2 = new StringBuilder();
            sb2.append(intExtra);
            sb2.append("mV");
            String string = sb2.toString();
            ANRTrace.exit(49718);
            return string;
        }

        public static boolean isCharging(Context context) {
            ANRTrace.enter(49715);
            Intent batteryIntent2 = getBatteryIntent(context);
            if (batteryIntent2 == null) {
                ANRTrace.exit(49715);
                return false;
            }
            // Only status 2 counts as charging, so a full battery that is still plugged in returns
            // false.
            boolean z11 = batteryIntent2.getIntExtra("status", -1) == 2;
            ANRTrace.exit(49715);
            return z11;
        }

        /**
         * Replaces the shared cache without touching lastQueryTime, so the 10-second refresh
         * window is not reset.
         */
        static Intent cacheIntent(Intent intent) {
            ANRTrace.enter(49719);
            batteryIntent = intent;
            ANRTrace.exit(49719);
            // Returns its argument unchanged. onReceive ignores the return value.
            return intent;
        }
    }

    /**
     * Each public method either takes a fallback string or returns a boolean. Every failure,
     * including a thrown exception, ends in that fallback or in false.
     */
    final class NetworkUtil {
        /**
         * These constants match the platform's TelephonyManager network-type codes.
         * mapSubtypeToGeneration switches on the same numbers written as literals, so the two must
         * be kept in step.
         */
        private static final int NETWORK_TYPE_1XRTT = 7;
        private static final int NETWORK_TYPE_CDMA = 4;
        private static final int NETWORK_TYPE_EDGE = 2;
        private static final int NETWORK_TYPE_EHRPD = 14;
        private static final int NETWORK_TYPE_EVDO_0 = 5;
        private static final int NETWORK_TYPE_EVDO_A = 6;
        private static final int NETWORK_TYPE_EVDO_B = 12;
        private static final int NETWORK_TYPE_GPRS = 1;
        private static final int NETWORK_TYPE_HSDPA = 8;
        private static final int NETWORK_TYPE_HSPA = 10;
        private static final int NETWORK_TYPE_HSPAP = 15;
        private static final int NETWORK_TYPE_HSUPA = 9;
        private static final int NETWORK_TYPE_IDEN = 11;
        private static final int NETWORK_TYPE_LTE = 13;
        private static final int NETWORK_TYPE_UMTS = 3;
        /**
         * Labels returned by getNetworkType. The no-network label can never be confused with the
         * fallback a caller passes, unless the caller passes that same text.
         */
        private static final String NET_2G = "2G";
        private static final String NET_3G = "3G";
        private static final String NET_4G = "4G";
        private static final String NET_NONE = "NoNetwork";
        private static final String NET_WIFI = "WIFI";
        /**
         * Join point descriptors for the two getActiveNetworkInfo call sites. They are set once by
         * the class initialiser and read by getNetworkType and isActiveNetworkConnected.
         */
        private static JoinPoint.StaticPart ajc$tjp_0;
        private static JoinPoint.StaticPart ajc$tjp_1;

        static {
            ANRTrace.enter(50044);
            ajc$preClinit();
            ANRTrace.exit(50044);
        }

        private static void ajc$preClinit() {
            ANRTrace.enter(50047);
            // Prepares the static join point descriptors that the network methods pass to the
            // aspect. This runs from the class initialiser, so the descriptors are set before any
            // method uses them.
            Factory joinPointFactory = new Factory("DeviceUtil.java", NetworkUtil.class);
            ajc$tjp_0 = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("1", "getActiveNetworkInfo", "android.net.ConnectivityManager", "", "", "", "android.net.NetworkInfo"), 762);
            // Has the same signature as descriptor 0 and differs only in its final number, so the
            // aspect receives a separate static part for each call site.
            ajc$tjp_1 = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("1", "getActiveNetworkInfo", "android.net.ConnectivityManager", "", "", "", "android.net.NetworkInfo"), 840);
            ANRTrace.exit(50047);
        }

        /**
         * Performs the plain ConnectivityManager lookup and returns its result, which may be null
         * when there is no active network.
         */
        static final NetworkInfo getActiveNetworkInfo_aroundBody0(ConnectivityManager connectivityManager, JoinPoint joinPoint) {
            ANRTrace.enter(50045);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            ANRTrace.exit(50045);
            return activeNetworkInfo;
        }

        /**
         * Performs the same lookup as the body above, paired with the second descriptor.
         */
        static final NetworkInfo getActiveNetworkInfo_aroundBody2(ConnectivityManager connectivityManager, JoinPoint joinPoint) {
            ANRTrace.enter(50046);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            ANRTrace.exit(50046);
            return activeNetworkInfo;
        }

        /**
         * Returns the name of the network the phone is registered on. It is gated on the
         * phone-state permission and a ready SIM, and the caller's str answers on every other
         * path.
         */
        public static String getOperatorName(Context context, String str) {
            ANRTrace.enter(50043);
            try {
                if (!PermissionChecker.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                    return str;
                }
                // "phone" is the telephony service name. A missing service yields null, and
                // casting null does not throw.
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                if (telephonyManager == null) {
                    return str;
                }
                // State 5 is the SIM-ready state; any other SIM state returns the fallback without
                // reading the operator name.
                if (telephonyManager.getSimState() != 5) {
                    return str;
                }
                String networkOperatorName = telephonyManager.getNetworkOperatorName();
                // An empty operator name is returned as is. Only null falls back.
                return networkOperatorName != null ? networkOperatorName : str;
            } catch (Exception unused) {
                return str;
            } finally {
                ANRTrace.exit(50043);
            }
        }

        public static String getWifiIp(Context context, String str) {
            ANRTrace.enter(50041);
            if (context == null) {
                ANRTrace.exit(50041);
                return str;
            }
            try {
                // The shared GidContext must exist and have collection enabled. Otherwise the
                // method returns before any Wi-Fi service is touched.
                GidContext gidContext = GidContext.getInstance();
                if (gidContext == null) {
                    return str;
                }
                if (!gidContext.isCollectEnabled()) {
                    return str;
                }
                if (!PermissionChecker.hasPermission(context, "android.permission.ACCESS_WIFI_STATE")) {
                    return str;
                }
                WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
                if (wifiManager == null) {
                    return str;
                }
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                if (connectionInfo == null) {
                    return str;
                }
                int ipAddress = connectionInfo.getIpAddress();
                // Zero is treated as having no address, so the fallback is returned.
                if (ipAddress == 0) {
                    return str;
                }
                StringBuilder sb2 = new StringBuilder();
                sb2.append(ipAddress & 255);
                sb2.append(".");
                sb2.append((ipAddress >> 8) & 255);
                sb2.append(".");
                sb2.append((ipAddress >> 16) & 255);
                sb2.append(".");
                // The signed shift fills the top bits with copies of the sign bit, but the mask
                // keeps only the low byte. A last octet above 127 therefore still prints as 128 to
                // 255.
                sb2.append((ipAddress >> 24) & 255);
                return sb2.toString();
            } catch (Exception unused) {
                return str;
            } finally {
                ANRTrace.exit(50041);
            }
        }

        /**
         * Applies the same gates as getWifiIp in the same order: context, collection flag, Wi-Fi
         * state permission, manager, then connection info.
         */
        public static String getWifiMac(Context context, String str) {
            ANRTrace.enter(50039);
            if (context == null) {
                ANRTrace.exit(50039);
                return str;
            }
            try {
                // Unlike getWifiIp, there is no null check on the instance here. A null instance
                // throws, and the catch returns the fallback.
                if (!GidContext.getInstance().isCollectEnabled()) {
                    return str;
                }
                if (!PermissionChecker.hasPermission(context, "android.permission.ACCESS_WIFI_STATE")) {
                    return str;
                }
                WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
                if (wifiManager == null) {
                    return str;
                }
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                if (connectionInfo == null) {
                    return str;
                }
                String macAddress = connectionInfo.getMacAddress();
                // Only null falls back. Any non-null text the platform reports, even an empty one,
                // is returned as is.
                return macAddress != null ? macAddress : str;
            } catch (Exception unused) {
                return str;
            } finally {
                ANRTrace.exit(50039);
            }
        }

        /**
         * Maps a mobile subtype code to a generation label using the constants above. Unlisted
         * codes, including 0 and newer subtypes, return the caller's fallback.
         */
        private static String mapSubtypeToGeneration(int i11, String str) {
            ANRTrace.enter(50042);
            // For example, subtype 13 yields "4G", subtype 8 yields "3G", and subtype 20 reaches
            // the default and returns str.
            switch (i11) {
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                    ANRTrace.exit(50042);
                    return NET_2G;
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                    ANRTrace.exit(50042);
                    return NET_3G;
                case 13:
                    ANRTrace.exit(50042);
                    return NET_4G;
                default:
                    ANRTrace.exit(50042);
                    return str;
            }
        }

        /**
         * Returns one of the fixed labels "WIFI", "2G", "3G", "4G" or "NoNetwork", or the caller's
         * str when the type cannot be decided or any step fails.
         */
        public static String getNetworkType(Context context, String str) {
            ANRTrace.enter(50040);
            if (context == null) {
                ANRTrace.exit(50040);
                return str;
            }
            try {
                // Both network permissions must be held. Missing either one returns the fallback
                // before any system service is touched.
                if (!PermissionChecker.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                    return str;
                }
                if (!PermissionChecker.hasPermission(context, "android.permission.INTERNET")) {
                    return str;
                }
                // "connectivity" is the connectivity service name. A null manager returns the
                // fallback instead of throwing later.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                if (connectivityManager == null) {
                    return str;
                }
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, null, connectivityManager);
                // The lookup goes through the aspect's around advice rather than calling
                // ConnectivityManager directly. The join point uses static part 1, while the
                // connectivity check uses part 0.
                NetworkInfo activeNetworkInfo = (NetworkInfo) MethodAspect.aspectOf().aroundActiveNetworkInfo(new NetworkInfoCall(new Object[]{connectivityManager, joinPoint}).linkClosureAndJoinPoint(16));
                // A missing or disconnected network returns the no-network label, not the
                // fallback, so callers can tell it apart from a permission or lookup failure.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    return NET_NONE;
                }
                int type = activeNetworkInfo.getType();
                // Type 0 is mobile, so the subtype decides the label. Type 1 is Wi-Fi, and any
                // other type returns the fallback.
                if (type == 0) {
                    return mapSubtypeToGeneration(activeNetworkInfo.getSubtype(), str);
                }
                if (type != 1) {
                    return str;
                }
                return NET_WIFI;
            } catch (Exception unused) {
                return str;
            } finally {
                ANRTrace.exit(50040);
            }
        }

        /**
         * Applies the same permission and service checks as getNetworkType but answers only yes or
         * no. It never returns the no-network label.
         */
        public static boolean isActiveNetworkConnected(Context context) {
            ANRTrace.enter(50038);
            if (context == null) {
                ANRTrace.exit(50038);
                return false;
            }
            try {
                if (!PermissionChecker.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                    return false;
                }
                if (!PermissionChecker.hasPermission(context, "android.permission.INTERNET")) {
                    return false;
                }
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                if (connectivityManager == null) {
                    return false;
                }
                // Uses descriptor 0 with the ActiveNetworkInfoCall wrapper, the counterpart of the
                // descriptor and wrapper pair used in getNetworkType.
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, connectivityManager);
                NetworkInfo networkInfo = (NetworkInfo) MethodAspect.aspectOf().aroundActiveNetworkInfo(new ActiveNetworkInfoCall(new Object[]{connectivityManager, joinPoint}).linkClosureAndJoinPoint(16));
                // A null result means there is no active network and counts as not connected.
                if (networkInfo != null) {
                    return networkInfo.isConnected();
                }
                return false;
            } catch (Exception unused) {
                return false;
            } finally {
                ANRTrace.exit(50038);
            }
        }

        /**
         * Unlike the active-network checks, this lookup is a direct ConnectivityManager call with
         * no join point and no aspect involved.
         */
        public static boolean isMobileConnected(Context context) {
            ANRTrace.enter(50037);
            if (context == null) {
                ANRTrace.exit(50037);
                return false;
            }
            try {
                if (!PermissionChecker.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                    return false;
                }
                if (!PermissionChecker.hasPermission(context, "android.permission.INTERNET")) {
                    return false;
                }
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                if (connectivityManager == null) {
                    return false;
                }
                // Type 0 asks specifically for the mobile network, not the active one.
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(0);
                if (networkInfo != null) {
                    return networkInfo.isConnected();
                }
                return false;
            } catch (Exception unused) {
                return false;
            } finally {
                ANRTrace.exit(50037);
            }
        }

        /**
         * Mirrors isMobileConnected with type 1. Each method asks about its own network rather
         * than the active one, so both can return true at the same time.
         */
        public static boolean isWifiConnected(Context context) {
            ANRTrace.enter(50036);
            if (context == null) {
                ANRTrace.exit(50036);
                return false;
            }
            try {
                if (!PermissionChecker.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                    return false;
                }
                if (!PermissionChecker.hasPermission(context, "android.permission.INTERNET")) {
                    return false;
                }
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                if (connectivityManager == null) {
                    return false;
                }
                // Type 1 asks specifically for the Wi-Fi network, not the active one.
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(1);
                if (networkInfo != null) {
                    return networkInfo.isConnected();
                }
                return false;
            } catch (Exception unused) {
                return false;
            } finally {
                ANRTrace.exit(50036);
            }
        }
    }

    /**
     * Every identifier read asks GidContext whether its privacy control is enabled, then checks
     * the runtime permission, then reads. Each read is independent, and only getOrCreateGuuid
     * writes any stored state.
     */
    final class DeviceUtil {
        /**
         * Descriptor for the Settings.Secure.getString call in getAndroidId. The class initialiser
         * prepares it before any method can run.
         */
        private static JoinPoint.StaticPart ajc$tjp_0;

        static {
            ANRTrace.enter(49918);
            ajc$preClinit();
            ANRTrace.exit(49918);
        }

        private static void ajc$preClinit() {
            ANRTrace.enter(49920);
            Factory joinPointFactory = new Factory("DeviceUtil.java", DeviceUtil.class);
            ajc$tjp_0 = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("9", "getString", "android.provider.Settings$Secure", "android.content.ContentResolver:java.lang.String", "resolver:name", "", "java.lang.String"), 358);
            ANRTrace.exit(49920);
        }

        public static String getAndroidId(Context context, String str) {
            String string;
            ANRTrace.enter(49912);
            GidContext gidContext = GidContext.getInstance();
            // The ID is read only when the privacy control allows it. A null or empty value, or an
            // exception, returns the fallback.
            if (gidContext != null && gidContext.isPrivacyControlEnabled(PrivacyControl.C_ANDROID_ID)) {
                try {
                    // No null check is made on the context. A null context throws here, the catch
                    // sets the string to null, and the fallback is returned.
                    ContentResolver contentResolver = context.getContentResolver();
                    // The join point has no this and no target object, and carries the resolver
                    // and the setting name as its two arguments.
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null, contentResolver, "android_id");
                    // The read goes through the aspect's settings advice rather than calling
                    // Settings.Secure directly.
                    string = (String) MethodAspect.aspectOf().aroundSettingsSecureGetString(new SettingsStringCall(new Object[]{contentResolver, "android_id", joinPoint}).linkClosureAndJoinPoint(0));
                } catch (Exception e11) {
                    e11.printStackTrace();
                    string = null;
                }
                if (string != null && string.length() != 0) {
                    ANRTrace.exit(49912);
                    return string;
                }
                ANRTrace.exit(49912);
                return str;
            }
            ANRTrace.exit(49912);
            return str;
        }

        public static String getGuuid(Context context, String str) {
            ANRTrace.enter(49913);
            // Passes false, so a stored value is never replaced here. A new one is created only
            // when none is stored.
            String orCreateGuuid = getOrCreateGuuid(context, str, false);
            ANRTrace.exit(49913);
            return orCreateGuuid;
        }

        /**
         * When z11 is true, every call creates and stores a new ID and overwrites the previous
         * one. Only a false z11 keeps the ID stable across calls.
         */
        public static String getOrCreateGuuid(Context context, String str, boolean z11) {
            ANRTrace.enter(49914);
            GidContext gidContext = GidContext.getInstance();
            if (gidContext == null) {
                ANRTrace.exit(49914);
                return str;
            }
            try {
                // A stored value that is not a String makes this cast throw, and the catch then
                // returns the fallback.
                String str2 = (String) gidContext.getDataCollector().get(StorageKey.gUuid);
                // Forcing, or finding no stored value, creates a new random UUID and saves it.
                // Otherwise the stored value is returned unchanged, so repeated calls give the
                // same ID.
                if (z11 || TextUtils.isEmpty(str2)) {
                    // randomUUID returns a random UUID in text form, 36 characters of hex digits
                    // and dashes.
                    str2 = UUID.randomUUID().toString();
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("guuid ->");
                    sb2.append(str2);
                    // Logs at error level only when a new ID is created. A reused stored ID is not
                    // logged.
                    Log.e("DeviceUtil", sb2.toString());
                    // The value is stored only after it has been built. If the put throws, the
                    // catch returns the fallback rather than an ID that was never saved.
                    gidContext.getDataCollector().put(StorageKey.gUuid, str2);
                }
                return str2;
            } catch (Exception unused) {
                return str;
            } finally {
                ANRTrace.exit(49914);
            }
        }

        @SuppressLint({"MissingPermission", "HardwareIds"})
        public static String getSerial(Context context) {
            String serial;
            ANRTrace.enter(49916);
            GidContext gidContext = GidContext.getInstance();
            // This method returns null when the control is off or an exception occurs, but returns
            // an empty string when the permission is missing. Callers need to handle both.
            if (gidContext == null || !gidContext.isPrivacyControlEnabled(PrivacyControl.C_HARDWARE_SERIAL_NUMBER)) {
                ANRTrace.exit(49916);
                return null;
            }
            try {
                if (!PermissionChecker.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                    return "";
                }
                // Build.getSerial exists only from API 26. Older releases read the static
                // Build.SERIAL field instead.
                if (Build.VERSION.SDK_INT >= 26) {
                    serial = Build.getSerial();
                } else {
                    serial = Build.SERIAL;
                }
                return serial;
            } catch (Exception unused) {
                return null;
            } finally {
                ANRTrace.exit(49916);
            }
        }

        @SuppressLint({"MissingPermission"})
        public static String getIccid(Context context, String str) {
            ANRTrace.enter(49909);
            GidContext gidContext = GidContext.getInstance();
            // The privacy control is checked before the permission, so a disabled control returns
            // the fallback without any permission lookup.
            if (gidContext == null || !gidContext.isPrivacyControlEnabled(PrivacyControl.C_ICCID)) {
                ANRTrace.exit(49909);
                return str;
            }
            try {
                if (!PermissionChecker.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                    return str;
                }
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                if (telephonyManager == null) {
                    return str;
                }
                // The SIM serial is returned only when it is non-empty. Null or empty falls back,
                // just as a failed gate does.
                String simSerialNumber = telephonyManager.getSimSerialNumber();
                if (simSerialNumber == null || simSerialNumber.length() == 0) {
                    return str;
                }
                return simSerialNumber;
            } catch (Exception unused) {
                return str;
            } finally {
                ANRTrace.exit(49909);
            }
        }

        @SuppressLint({"MissingPermission"})
        public static String getImei(Context context, String str) {
            String meid;
            ANRTrace.enter(49911);
            GidContext gidContext = GidContext.getInstance();
            // The privacy gate comes before the API-level check, so a disabled control and a newer
            // platform both return the same fallback.
            if (gidContext == null || !gidContext.isPrivacyControlEnabled(PrivacyControl.C_IMEI)) {
                ANRTrace.exit(49911);
                return str;
            }
            // From API 29 on, the hardware IDs are not read at all and the fallback is always
            // returned.
            if (Build.VERSION.SDK_INT >= 29) {
                ANRTrace.exit(49911);
                return str;
            }
            try {
                if (!PermissionChecker.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                    return str;
                }
                // No null check is made on the service. A null manager throws, and the catch
                // returns the fallback.
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                if (Build.VERSION.SDK_INT >= 26) {
                    String imei = telephonyManager.getImei();
                    // On API 26 and above, a null or empty IMEI falls back to the MEID. Below 26,
                    // getDeviceId covers both.
                    meid = imei == null ? telephonyManager.getMeid() : imei.length() == 0 ? telephonyManager.getMeid() : imei;
                } else {
                    meid = telephonyManager.getDeviceId();
                }
                // Covers a null or empty result from either branch, including a missing MEID after
                // a missing IMEI.
                return (meid == null || meid.length() == 0) ? str : meid;
            } catch (Exception unused) {
                return str;
            } finally {
                ANRTrace.exit(49911);
            }
        }

        @SuppressLint({"MissingPermission"})
        public static String getImsi(Context context, String str) {
            // Follows the same gate order as getIccid: privacy control, permission, service, then
            // a non-empty check on the value read.
            ANRTrace.enter(49910);
            GidContext gidContext = GidContext.getInstance();
            if (gidContext == null || !gidContext.isPrivacyControlEnabled(PrivacyControl.C_IMSI)) {
                ANRTrace.exit(49910);
                return str;
            }
            try {
                if (!PermissionChecker.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                    return str;
                }
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                if (telephonyManager == null) {
                    return str;
                }
                String subscriberId = telephonyManager.getSubscriberId();
                return (subscriberId == null || subscriberId.length() == 0) ? str : subscriberId;
            } catch (Exception unused) {
                return str;
            } finally {
                ANRTrace.exit(49910);
            }
        }

        /**
         * The result is "35" followed by thirteen digits, each being the length of a Build field
         * mod 10, for 15 characters in total. For example, a BRAND of "google" adds the digit 6.
         * The value is the same on every device whose fields have the same lengths.
         */
        public static String getPseudoImei() {
            ANRTrace.enter(49915);
            StringBuilder sb2 = new StringBuilder();
            sb2.append("35");
            // length() % 10 keeps only the last digit of each length, so a 12-character field
            // contributes 2.
            sb2.append(Build.BOARD.length() % 10);
            sb2.append(Build.BRAND.length() % 10);
            // Build.CPU_ABI is used on every API level here, unlike getAbis, which switches to
            // SUPPORTED_ABIS from API 21.
            sb2.append(Build.CPU_ABI.length() % 10);
            sb2.append(Build.DEVICE.length() % 10);
            sb2.append(Build.DISPLAY.length() % 10);
            sb2.append(Build.HOST.length() % 10);
            sb2.append(Build.ID.length() % 10);
            sb2.append(Build.MANUFACTURER.length() % 10);
            sb2.append(Build.MODEL.length() % 10);
            sb2.append(Build.PRODUCT.length() % 10);
            sb2.append(Build.TAGS.length() % 10);
            sb2.append(Build.TYPE.length() % 10);
            sb2.append(Build.USER.length() % 10);
            String string = sb2.toString();
            ANRTrace.exit(49915);
            return string;
        }

        public static boolean isRooted(Context context) {
            ANRTrace.enter(49917);
            if (!PermissionChecker.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                ANRTrace.exit(49917);
                return false;
            }
            // This only checks whether a su binary exists in the two usual system paths, and
            // returns false without the storage permission.
            boolean z11 = new File("/system/bin/su").exists() || new File("/system/xbin/su").exists();
            ANRTrace.exit(49917);
            return z11;
        }

        /**
         * Runs the real Settings.Secure lookup on behalf of the aspect's around advice for the
         * android_id read.
         */
        static final String getSettingsSecureString_aroundBody0(ContentResolver contentResolver, String str, JoinPoint joinPoint) {
            ANRTrace.enter(49919);
            // Returns whatever the secure settings table holds for the name, which may be null.
            // getAndroidId then maps null or empty to its fallback.
            String string = Settings.Secure.getString(contentResolver, str);
            ANRTrace.exit(49919);
            return string;
        }
    }

    /**
     * Holds only the resolution reader. Unlike the other groups, it has no permission or privacy
     * gate.
     */
    final class ScreenUtil {

        @NonNull
        public static String getResolution(Context context) {
            ANRTrace.enter(49992);
            if (context == null) {
                ANRTrace.exit(49992);
                return "0x0";
            }
            // "window" is the window manager service name. The context was already checked, so
            // only a missing service can give null here.
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            if (windowManager == null) {
                ANRTrace.exit(49992);
                return "0x0";
            }
            Display defaultDisplay = windowManager.getDefaultDisplay();
            if (defaultDisplay == null) {
                ANRTrace.exit(49992);
                return "0x0";
            }
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // getMetrics fills the fresh DisplayMetrics in place with the area available to
            // applications, so system bars can make it smaller than the physical panel.
            defaultDisplay.getMetrics(displayMetrics);
            StringBuilder sb2 = new StringBuilder();
            // The value is written as height x width, for example "2340x1080". A null context,
            // manager or display gives "0x0".
            sb2.append(displayMetrics.heightPixels);
            sb2.append("x");
            sb2.append(displayMetrics.widthPixels);
            String string = sb2.toString();
            ANRTrace.exit(49992);
            return string;
        }
    }
}
