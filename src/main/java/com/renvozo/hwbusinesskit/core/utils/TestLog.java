/*
 * Debug logging for the SDK: each method writes to logcat only when MTHWBusinessConfig.isDebug()
 * is true or setLogEnable switched logging on, and otherwise does nothing. Output goes under the
 * shared tester tag, except log(tag, message), which uses the caller's tag. Ad-slot dumps for a
 * Business go to the fast-task executor, and the other methods log on the caller's thread.
 */
package com.renvozo.hwbusinesskit.core.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.renvozo.hwbusinesskit.core.MTHWBusinessConfig;
import com.renvozo.hwbusinesskit.core.bean.Business;
import com.renvozo.hwbusinesskit.core.bean.RemoteAdSlot;
import com.renvozo.hwbusinesskit.core.utils.thread.HwbThreadExecutor;
import com.res.ANRTrace;

import java.util.HashMap;

/**
 * 测试log，主要用于测试环境使用。
 */
public class TestLog {

    private static final String TAG = "HWBusinessSDK_Tester";
    /**
     * Runtime switch that enables logging even when the config is not in debug mode; it stays
     * false until setLogEnable(true) is called.
     */
    private static boolean sLogEnable = false;

    public static void log(String message) {
        ANRTrace.e(60777);
        if (MTHWBusinessConfig.isDebug() || sLogEnable) {
            Log.d(TAG, message);
        }
        ANRTrace.a(60777);
    }

    public static void log(String tag, String message) {
        ANRTrace.e(60778);
        if (MTHWBusinessConfig.isDebug() || sLogEnable) {
            Log.d(tag, message);
        }

        ANRTrace.a(60778);
    }

    public static void log(Throwable throwable) {
        ANRTrace.e(60779);
        if (MTHWBusinessConfig.isDebug() || sLogEnable) {
            Log.d(TAG, "Exception", throwable);
        }
        ANRTrace.a(60779);
    }

    public static void logGlide(String tag, String message) {
        ANRTrace.e(60780);
        if (MTHWBusinessConfig.isDebug() || sLogEnable) {
            // Messages come out as Glide>>tag#message under the shared tag, so Glide traces share
            // one logcat filter with the rest.
            Log.d(TAG, "Glide>>" + tag + "#" + message);
        }
        ANRTrace.a(60780);
    }

    public static void setLogEnable(boolean logEnable) {
        ANRTrace.e(60776);
        sLogEnable = logEnable;
        ANRTrace.a(60776);
    }

    /**
     * Only a null business is logged here, with the empty marker. Otherwise the JSON dump of its
     * slots runs on a worker thread through BusinessLogTask, so those lines may appear after later
     * log calls.
     */
    public static void logBusinessAds(String log, Business business) {
        ANRTrace.e(60781);
        if (!MTHWBusinessConfig.isDebug() && !sLogEnable) {
            ANRTrace.a(60781);
            return;
        }
        if (business == null) {
            Log.d(TAG, log + "：空");
            ANRTrace.a(60781);
            return;
        }
        HwbThreadExecutor.executorFastTask(new BusinessLogTask("LogBusinessTask", business, log));
        ANRTrace.a(60781);
    }

    public static void logFirebase(String name, RemoteAdSlot remoteAdSlot, Gson gson) {
        ANRTrace.e(60782);
        if (MTHWBusinessConfig.isDebug() || sLogEnable) {
            if (remoteAdSlot == null) {
                Log.d(TAG, name + "：空");
            } else {
                // Serializes with the caller's Gson rather than the shared one, so any adapters
                // registered on it apply.
                Log.d(TAG, name + "：" + gson.toJson(remoteAdSlot));
            }
        }
        ANRTrace.a(60782);
    }

    public static void logPostParams(String name, HashMap<String, String> params) {
        ANRTrace.e(60783);
        if (MTHWBusinessConfig.isDebug() || sLogEnable) {
            if (params == null) {
                Log.d(TAG, name + "：空");
            } else {
                // The map is printed through HashMap.toString, as {key=value, ...} in no fixed
                // order.
                Log.d(TAG, name + "：" + params);
            }
        }
        ANRTrace.a(60783);
    }
}
