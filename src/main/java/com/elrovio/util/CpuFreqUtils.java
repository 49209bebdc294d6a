/*
 * Reads cpu0's frequency values from the Linux sysfs cpufreq files and returns them as ints. Each
 * public getter passes one fixed path to readFreqFromFile. That method parses the file's first
 * line and returns 0 whenever anything fails, so callers cannot tell a failed read from a real
 * zero.
 */
package com.elrovio.util;

import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * CPU频率相关util
 *
 */
public class CpuFreqUtils {
    /**
     * These are per-core files for cpu0 only. The cpuinfo_* files hold the hardware limits and
     * scaling_cur_freq holds the current setting, all in kHz as the kernel writes them.
     */
    private static final String MAX_FREQ_PATH =
            "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";
    private static final String MIN_FREQ_PATH =
            "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq";
    private static final String CUR_FREQ_PATH =
            "/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq";

    /**
     * 从文件中读取频率值
     * @param path 频率文件地址
     * @return 频率值，读取失败返回0
     */
    private static int readFreqFromFile(String path) {
        ANRTrace.e(4950);
        int res = 0;
        FileReader fr = null;
        BufferedReader br = null;
        try {
            fr = new FileReader(path);
            br = new BufferedReader(fr);
            // If the file has no lines, readLine returns null and trim throws. That
            // NullPointerException, like a missing file or non-numeric text, falls into the catch
            // below and leaves res at 0.
            String content = br.readLine().trim();
            res = Integer.parseInt(content);
        } catch (Exception e) {
            Debug.logException(e);
        } finally {
            // Each reader is closed in its own try, so a failure closing the FileReader still lets
            // the BufferedReader be closed.
            try {
                if (fr != null) {
                    fr.close();
                }
            } catch (IOException e) {
                Debug.logException(e);
            }

            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                Debug.logException(e);
            }
        }
        ANRTrace.a(4950);
        return res;
    }

    /**
     * 获取当前频率
     * @return 频率值
     */
    public static int getCurrentFreq() {
        ANRTrace.e(4949);
        int res = readFreqFromFile(CUR_FREQ_PATH);
        ANRTrace.a(4949);
        return res;
    }

    /**
     * 获取最大频率
     * @return 频率值
     */
    public static int getMaxFreq() {
        ANRTrace.e(4947);
        int res = readFreqFromFile(MAX_FREQ_PATH);
        ANRTrace.a(4947);
        return res;
    }

    /**
     * 获取最小频率
     * @return 频率值
     */
    public static int getMinFreq() {
        ANRTrace.e(4948);
        int res = readFreqFromFile(MIN_FREQ_PATH);
        ANRTrace.a(4948);
        return res;
    }
}
