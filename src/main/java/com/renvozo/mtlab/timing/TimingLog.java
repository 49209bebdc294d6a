/*
 * Writes debug lines to the Android log under the tag "MTLog", and only while the static
 * debugEnabled flag is true. logElapsed measures wall-clock gaps between its own calls using
 * shared static state. logMessage prints free text, and logTimings prints the five durations held
 * in the TimingStats singleton.
 */
package com.renvozo.mtlab.timing;

import android.util.Log;

import com.res.ANRTrace;

/**
 * 用于统计图片处理过程中的各个步骤使用时间统计
 */
public class TimingLog {
    //是否进行Debug模式的细节Log
    public static boolean debugEnabled;
    //上次记录的时间
    private static long lastTimeMillis;
    //两次记录间隔的时间
    private static long elapsedMillis;

    static {
        ANRTrace.e(56392);
        lastTimeMillis = 0;
        elapsedMillis = 0;
        ANRTrace.a(56392);
    }

    public static void logElapsed(String tag) {
        ANRTrace.e(56388);
        if (debugEnabled) {
            long currentTimeMillis = System.currentTimeMillis();
            // The first enabled call measures from 0, so it reports the full epoch milliseconds;
            // later calls report the gap since the previous enabled call. While debugEnabled is
            // false lastTimeMillis isn't updated, so the next enabled call includes the disabled
            // period.
            elapsedMillis = currentTimeMillis - lastTimeMillis;
            Log.e("MTLog", tag + "用时：" + elapsedMillis + "ms");
            lastTimeMillis = currentTimeMillis;
        }
        ANRTrace.a(56388);
    }

    public static void logMessage(String message) {
        ANRTrace.e(56389);
        if (debugEnabled) {
            // Appending an empty string makes a null message print as the text null.
            Log.e("MTLog", message + "");
        }
        ANRTrace.a(56389);
    }

    /**
     * Returns the last measured gap even if debugEnabled has since been turned off. It stays 0
     * until logElapsed runs with debugging on.
     */
    public static long getElapsedMillis() {
        ANRTrace.e(56390);
        long elapsedMillis = TimingLog.elapsedMillis;
        ANRTrace.a(56390);
        return elapsedMillis;
    }

    public static void logTimings() {
        ANRTrace.e(56391);
        if (debugEnabled) {
            Log.e("MTLog", "  获取信息接口时间：" + TimingStats.getInstance().getInfoTime());
            Log.e("MTLog", "     压缩图片时间：" + TimingStats.getInstance().getCompressTime());
            Log.e("MTLog", "     图片上传时间：" + TimingStats.getInstance().getUploadTime());
            Log.e("MTLog", "获取ai图片url时间：" + TimingStats.getInstance().getUrlTime());
            Log.e("MTLog", "  sdk总共耗时时间：" + TimingStats.getInstance().getTotalTime());

        }
        ANRTrace.a(56391);
    }
}
