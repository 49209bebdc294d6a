/*
 * Keeps one lazily created main-Looper Handler and uses it to run, delay or cancel Runnables on
 * the UI thread; only runOnMainThread runs inline when the caller is already on that thread.
 */
package com.renvozo.webview.utils;

import android.os.Handler;
import android.os.Looper;

import com.res.ANRTrace;

public class MainThreadUtils {
    /**
     * volatile lets the double-checked lock in getMainHandler publish a fully built Handler to
     * other threads.
     */
    private static volatile Handler mainHandler;

    static {
        ANRTrace.begin(60244);
        mainHandler = null;
        ANRTrace.end(60244);
    }

    /**
     * 获取 UI 线程 Handler
     */
    public static Handler getMainHandler() {
        ANRTrace.begin(60239);
        if (mainHandler == null) {
            synchronized (MainThreadUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }

        Handler handler = mainHandler;
        ANRTrace.end(60239);
        return handler;
    }

    public static void removeFromMainThread(Runnable r) {
        ANRTrace.begin(60242);
        // Cancels only pending posts of this same Runnable instance.
        getMainHandler().removeCallbacks(r);
        ANRTrace.end(60242);
    }

    /**
     * 在主线程执行
     */
    public static void runOnMainThread(Runnable r) {
        ANRTrace.begin(60240);
        // On the main thread the Runnable runs before this returns; elsewhere it is queued and
        // runs later.
        if (isMainThread()) {
            r.run();
        } else {
            getMainHandler().post(r);
        }
        ANRTrace.end(60240);
    }

    /**
     * 延迟在主线程中执行
     *
     * @param r           Runnable
     * @param delayMillis 延迟毫秒数
     */
    public static void runOnMainThreadDelayed(Runnable r, long delayMillis) {
        ANRTrace.begin(60241);
        getMainHandler().postDelayed(r, delayMillis);
        ANRTrace.end(60241);
    }

    /**
     * 判断是否在主线程中运行
     */
    private static boolean isMainThread() {
        ANRTrace.begin(60243);
        // A thread with no Looper gets null from myLooper and counts as off the main thread.
        boolean mainThread = Looper.getMainLooper() == Looper.myLooper();
        ANRTrace.end(60243);
        return mainThread;
    }
}
