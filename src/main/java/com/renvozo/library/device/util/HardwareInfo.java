/*
 * Reads CPU, memory and storage details from kernel files under /proc and /sys, from Build fields
 * and from StatFs, and turns each into display text. Each file reader first checks the
 * external-storage write permission through PermissionHelper. When the permission is missing it
 * returns a fixed placeholder string; getCpuModel returns a non-empty Build.BOARD instead. Any
 * exception during a read is printed and also leaves the placeholder. getCpuSummary joins the four
 * CPU readers and the ABI list into one semicolon-separated string, while getMemoryInfo and
 * getStorageInfo each return a two-element array.
 */
package com.renvozo.library.device.util;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.renvozo.library.permission.PermissionHelper;
import com.res.ANRTrace;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.Arrays;

/**
 * 获取机型信息
 */
class HardwareInfo {
    private static final String CPU_INFO_PATH = "/proc/cpuinfo";
    private static final String KERNEL_MAX_PATH = "/sys/devices/system/cpu/kernel_max";
    private static final String CPU_MAX_FREQ_PATH =
            "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";
    private static final String CPU_MIN_FREQ_PATH =
            "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq";
    private static final String MEM_INFO_PATH = "/proc/meminfo";
    /**
     * Shared by both frequency readers. The GHz letters are a literal suffix and "0.0" keeps one
     * decimal, so 2.8416 becomes "2.8GHz".
     */
    private static final DecimalFormat FREQ_FORMAT;

    static {
        ANRTrace.enter(49389);
        FREQ_FORMAT = new DecimalFormat("0.0GHz");
        ANRTrace.exit(49389);
    }

    /**
     * Prints close failures instead of throwing, so a failed close never replaces the method's
     * result. null is accepted because the reader stays null when the file is absent or opening
     * fails.
     */
    private static void closeQuietly(Closeable closeable) {
        ANRTrace.enter(49382);
        if (null != closeable) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        ANRTrace.exit(49382);
    }

    /**
     * Parts appear in the order cores;max;min;model;abis, with four semicolons separating five
     * parts. Any part may be its own placeholder when its reader could not produce a value.
     */
    public static String getCpuSummary(Context context) {
        ANRTrace.enter(49380);
        StringBuilder summarySb = new StringBuilder();
        summarySb.append(getCpuCoreCount(context)).append(";");
        summarySb.append(getCpuMaxFreq(context)).append(";");
        summarySb.append(getCpuMinFreq(context)).append(";");
        summarySb.append(getCpuModel(context)).append(";");
        summarySb.append(getAbiList());
        String summary = summarySb.toString();
        ANRTrace.exit(49380);
        return summary;
    }

    public static String getCpuMaxFreq(Context context) {
        ANRTrace.enter(49381);
        String freq = "未知频率";
        BufferedReader reader = null;
        try {
            // A return inside try still runs the finally block, so the trace exit is recorded on
            // this early path too.
            if (!PermissionHelper.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                return freq;
            }
            File cpuInfoFile = new File(CPU_MAX_FREQ_PATH);
            if (cpuInfoFile.exists()) {
                reader = new BufferedReader(new InputStreamReader(
                        new FileInputStream(cpuInfoFile), "UTF-8"));
                // The file holds kHz, so dividing by 1,000,000 gives GHz: 2841600 becomes 2.8416
                // and formats as "2.8GHz". A null or non-numeric first line throws and leaves the
                // placeholder.
                freq = FREQ_FORMAT.format(Long.parseLong(reader.readLine()) / 1000000f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(reader);
            ANRTrace.exit(49381);
        }
        return freq;
    }

    public static String getCpuMinFreq(Context context) {
        ANRTrace.enter(49383);
        String freq = "未知频率";
        BufferedReader reader = null;
        try {
            if (!PermissionHelper.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                return freq;
            }
            File cpuInfoFile = new File(CPU_MIN_FREQ_PATH);
            if (cpuInfoFile.exists()) {
                reader = new BufferedReader(new InputStreamReader(
                        new FileInputStream(cpuInfoFile), "UTF-8"));
                // Uses the same scaling as the max reader; for example, 300000 becomes 0.3 and
                // formats as "0.3GHz".
                freq = FREQ_FORMAT.format(Long.parseLong(reader.readLine()) / 1000000f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(reader);
            ANRTrace.exit(49383);
        }
        return freq;
    }

    public static String getCpuCoreCount(Context context) {
        ANRTrace.enter(49384);
        String coreCount = "未知数目";
        BufferedReader reader = null;
        try {
            if (!PermissionHelper.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                return coreCount;
            }
            File cpuInfoFile = new File(KERNEL_MAX_PATH);
            if (cpuInfoFile.exists()) {
                reader = new BufferedReader(new InputStreamReader(
                        new FileInputStream(cpuInfoFile), "UTF-8"));
                // kernel_max holds the highest possible CPU index, so adding one gives the count;
                // "7" becomes 8 followed by the core suffix.
                coreCount = (Integer.parseInt(reader.readLine()) + 1) + "核";
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(reader);
            ANRTrace.exit(49384);
        }
        return coreCount;
    }

    public static String getCpuModel(Context context) {
        ANRTrace.enter(49385);
        String model = "未知型号";
        BufferedReader reader = null;
        try {
            if (!PermissionHelper.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Without the permission, the Build board name stands in for the model when it is
                // non-empty.
                if (null != Build.BOARD && 0 < Build.BOARD.length()) {
                    return Build.BOARD;
                }
                return model;
            }
            File cpuInfoFile = new File(CPU_INFO_PATH);
            if (cpuInfoFile.exists()) {
                reader = new BufferedReader(new InputStreamReader(
                        new FileInputStream(cpuInfoFile), "UTF-8"));
                String s = reader.readLine();
                // first line of cpuinfo, used as fallback when no "Hardware" line is found
                String firstLine = null;
                String hardware = null;
                while (null != s) {
                    // Keeps only the first line read, for the fallback after the loop.
                    if (null == firstLine) {
                        firstLine = s;
                    }
                    if (s.startsWith("Hardware")) {
                        // Splits at the first colon plus whitespace, so "Hardware\t: board-x"
                        // yields "board-x". A matching line without that separator throws, which
                        // the catch below turns into the placeholder.
                        hardware = s.split(":\\s+", 2)[1];
                    }
                    if (null != hardware && 0 < hardware.length()) {
                        // Returns on the first Hardware line with a non-empty value; the finally
                        // block still closes the reader.
                        return hardware;
                    }
                    s = reader.readLine();
                }
                // With no usable Hardware line, Build.BOARD is preferred over the first cpuinfo
                // line. From that line the text after the colon is used, so "Processor\t: cpu-x"
                // gives "cpu-x".
                if (null != Build.BOARD && 0 < Build.BOARD.length()) {
                    model = Build.BOARD;
                } else if (null != firstLine && 0 < firstLine.length()) {
                    model = firstLine.split(":\\s+", 2)[1];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(reader);
            ANRTrace.exit(49385);
        }
        return model;
    }

    public static String getAbiList() {
        ANRTrace.enter(49386);
        String[] abiList = null;
        // API 21 and later expose the full ABI list, while older releases offer only the primary
        // and secondary ABI. Arrays.toString renders the list as, for example, "[arm64-v8a,
        // armeabi-v7a]".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            abiList = Build.SUPPORTED_ABIS;
        } else {
            abiList = new String[] { Build.CPU_ABI, Build.CPU_ABI2 };
        }
        String abis = Arrays.toString(abiList);
        ANRTrace.exit(49386);
        return abis;
    }

    public static String[] getMemoryInfo(Context context) {
        ANRTrace.enter(49387);
        String[] memoryInfo = new String[2];
        // Both entries start as the placeholder. Each is replaced by the text after the colon on
        // the first and second meminfo lines, in that order.
        memoryInfo[0] = memoryInfo[1] = "未知大小";
        BufferedReader reader = null;
        try {
            if (!PermissionHelper.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                return memoryInfo;
            }
            File memInfoFile = new File(MEM_INFO_PATH);
            if (memInfoFile.exists()) {
                reader = new BufferedReader(new InputStreamReader(
                        new FileInputStream(memInfoFile), "UTF-8"));
                String s = reader.readLine();
                if (null != s) {
                    // For example, "MemTotal:       3809356 kB" yields "3809356 kB", unit
                    // included.
                    memoryInfo[0] = s.split(":\\s+", 2)[1];
                }
                s = reader.readLine();
                if (null != s) {
                    memoryInfo[1] = s.split(":\\s+", 2)[1];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(reader);
            ANRTrace.exit(49387);
        }
        return memoryInfo;
    }

    public static String[] getStorageInfo(Context context) {
        ANRTrace.enter(49388);
        String[] memoryInfo = new String[2];
        memoryInfo[0] = memoryInfo[1] = "未知大小";
        // This method requires both storage permissions. The trace exit is called here explicitly
        // because this early return sits outside any try/finally.
        if (!PermissionHelper.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || !PermissionHelper.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ANRTrace.exit(49388);
            return memoryInfo;
        }
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getAbsolutePath());
            long blockSize = stat.getBlockSize();
            long blockCount = stat.getBlockCount();
            // Total KiB is block size times block count divided by 1024, so 4096 × 1,000,000 /
            // 1024 gives 4000000. The product is computed in long, so large volumes do not wrap at
            // the int limit.
            memoryInfo[0] = (blockSize * blockCount / 1024) + "";
            long availableCount = stat.getAvailableBlocks();
            // Available KiB uses the same formula with the available block count, rendered as
            // plain digits with no unit.
            memoryInfo[1] = (availableCount * blockSize / 1024) + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        ANRTrace.exit(49388);
        return memoryInfo;
    }
}
