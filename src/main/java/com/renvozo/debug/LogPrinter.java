/*
 * Writes each message to Android's Log at one of five levels. When MTMVConfig.sJavaLogCallback is
 * set, it also forwards the text with level codes 1 to 5, from verbose to error. Each method has
 * two paths. Without a throwable the message goes through as is. With one, Log gets the throwable
 * and the callback gets the message plus ", throwable:" and its toString. ANRTrace.enter and exit
 * bracket each body with a number of its own.
 */
package com.renvozo.debug;

import android.util.Log;

import com.renvozo.media.mtmvcore.MTMVConfig;
import com.res.ANRTrace;

/**
 * 打印LOG
 **/
public class LogPrinter {

    /**
     * Logs at verbose level and forwards the message to the injected callback with level code 1.
     */
    public void verbose(String tag, String msg, Throwable tr) {
        // The matching exit at the end uses the same number.
        ANRTrace.enter(56974);
        // A null throwable takes the plain path; example: msg "x" gives the callback (1, "x").
        if (tr == null) {
            // The tag goes only to Log; the callback gets just the level code and text.
            Log.v(tag, msg);
            // The callback is read into a local once, so the null check and the call use the same
            // value.
            MTMVConfig.InjectJavaLogCallback callback = MTMVConfig.sJavaLogCallback;
            if (callback != null) {
                callback.injectLogfunc(1, msg);
            }
        } else {
            Log.v(tag, msg, tr);
            // Example: msg "load" with IOException("disk") forwards "load,
            // throwable:java.io.IOException: disk".
            MTMVConfig.InjectJavaLogCallback callback = MTMVConfig.sJavaLogCallback;
            if (callback != null) {
                // Only the throwable's toString is forwarded, not its stack trace.
                callback.injectLogfunc(1, msg + ", throwable:" + tr.toString());
            }
        }
        ANRTrace.exit(56974);
    }

    /**
     * Logs at debug level and forwards the message with level code 2.
     */
    public void debug(String tag, String msg, Throwable tr) {
        // Same shape as verbose, with Log.d and code 2.
        ANRTrace.enter(56975);
        if (tr == null) {
            Log.d(tag, msg);
            MTMVConfig.InjectJavaLogCallback callback = MTMVConfig.sJavaLogCallback;
            if (callback != null) {
                callback.injectLogfunc(2, msg);
            }
        } else {
            Log.d(tag, msg, tr);
            MTMVConfig.InjectJavaLogCallback callback = MTMVConfig.sJavaLogCallback;
            if (callback != null) {
                callback.injectLogfunc(2, msg + ", throwable:" + tr.toString());
            }
        }
        ANRTrace.exit(56975);
    }

    /**
     * Logs at info level and forwards the message with level code 3.
     */
    public void info(String tag, String msg, Throwable tr) {
        // Same shape, with Log.i and code 3.
        ANRTrace.enter(56976);
        if (tr == null) {
            Log.i(tag, msg);
            MTMVConfig.InjectJavaLogCallback callback = MTMVConfig.sJavaLogCallback;
            if (callback != null) {
                callback.injectLogfunc(3, msg);
            }
        } else {
            Log.i(tag, msg, tr);
            MTMVConfig.InjectJavaLogCallback callback = MTMVConfig.sJavaLogCallback;
            if (callback != null) {
                callback.injectLogfunc(3, msg + ", throwable:" + tr.toString());
            }
        }
        ANRTrace.exit(56976);
    }

    /**
     * Logs at warning level and forwards the message with level code 4.
     */
    public void warning(String tag, String msg, Throwable tr) {
        // Same shape, with Log.w and code 4.
        ANRTrace.enter(56977);
        if (tr == null) {
            Log.w(tag, msg);
            MTMVConfig.InjectJavaLogCallback callback = MTMVConfig.sJavaLogCallback;
            if (callback != null) {
                callback.injectLogfunc(4, msg);
            }
        } else {
            Log.w(tag, msg, tr);
            MTMVConfig.InjectJavaLogCallback callback = MTMVConfig.sJavaLogCallback;
            if (callback != null) {
                callback.injectLogfunc(4, msg + ", throwable:" + tr.toString());
            }
        }
        ANRTrace.exit(56977);
    }

    /**
     * Logs at error level and forwards the message with level code 5.
     */
    public void error(String tag, String msg, Throwable tr) {
        // Same shape, with Log.e and code 5, the highest code sent.
        ANRTrace.enter(56978);
        if (tr == null) {
            Log.e(tag, msg);
            // With no callback set, the message goes to Log only.
            MTMVConfig.InjectJavaLogCallback callback = MTMVConfig.sJavaLogCallback;
            if (callback != null) {
                callback.injectLogfunc(5, msg);
            }
        } else {
            Log.e(tag, msg, tr);
            MTMVConfig.InjectJavaLogCallback callback = MTMVConfig.sJavaLogCallback;
            if (callback != null) {
                callback.injectLogfunc(5, msg + ", throwable:" + tr.toString());
            }
        }
        ANRTrace.exit(56978);
    }
}
