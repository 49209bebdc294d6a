/*
 * Singleton logger that writes to the Android Log under the tag SPMLog or under a tag the caller
 * gives. Debug and info messages are written only when SpmConfig.INSTANCE.isLevelDefault() returns
 * true; error messages are always written.
 */
package com.renvozo.library.device.util;

import android.util.Log;

import androidx.annotation.NonNull;

import com.renvozo.library.spm.SpmConfig;
import com.res.ANRTrace;

/**
 * Spm 打印日志工具类，调试和信息日志只在配置的日志等级允许时打印，错误日志总是打印。
 */
public final class SpmLogger {

    private static final String TAG = "SPMLog";

    /**
     * The only instance, created in the static block; the private constructor keeps callers from
     * creating others.
     */
    public static final SpmLogger INSTANCE;

    static {
        ANRTrace.e(49456);
        INSTANCE = new SpmLogger();
        ANRTrace.a(49456);
    }

    private SpmLogger() {
    }

    public final void logDebug(@NonNull String msg) {
        ANRTrace.e(49452);
        // The level is checked on every call instead of being cached here.
        if (SpmConfig.INSTANCE.isLevelDefault()) {
            Log.d(TAG, msg);
        }
        ANRTrace.a(49452);
    }

    public final void logDebugWithTag(@NonNull String tag, @NonNull String msg) {
        ANRTrace.e(49453);
        if (SpmConfig.INSTANCE.isLevelDefault()) {
            Log.d(tag, msg);
        }
        ANRTrace.a(49453);
    }

    public final void logError(@NonNull String msg) {
        ANRTrace.e(49454);
        // Written with no level check, so errors appear whatever SpmConfig reports.
        Log.e(TAG, msg);
        ANRTrace.a(49454);
    }

    public final void logErrorWithTag(@NonNull String tag, @NonNull String msg) {
        ANRTrace.e(49455);
        Log.e(tag, msg);
        ANRTrace.a(49455);
    }

    public final void logInfo(@NonNull String msg) {
        ANRTrace.e(49450);
        if (SpmConfig.INSTANCE.isLevelDefault()) {
            Log.i(TAG, msg);
        }
        ANRTrace.a(49450);
    }

    public final void logInfoWithTag(@NonNull String tag, @NonNull String msg) {
        ANRTrace.e(49451);
        if (SpmConfig.INSTANCE.isLevelDefault()) {
            Log.i(tag, msg);
        }
        ANRTrace.a(49451);
    }
}
