/*
 * Runs analytics work on one background HandlerThread and buffers posts until that thread is
 * running and TeemoContext reports itself initialized. The single instance starts with a
 * PendingTaskQueue as its delegate. When the thread's looper is prepared, switchDelegate runs on
 * that thread and builds a HandlerExecutor on its looper. It retries every 100 ms while the
 * context is not ready, then flushes the buffered tasks into the handler and swaps it in. Every
 * public operation forwards to the current delegate under this object's monitor, so none can
 * interleave with the flush and swap.
 */
package com.renvozo.library.analytics.thread;

import android.os.HandlerThread;
import android.os.MessageQueue;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.renvozo.library.analytics.sdk.content.TeemoContext;

/**
 * 封装一个 {@link TaskExecutor} 控制 MTAnalytics 所有行为的执行线程环境，所有被封装的非静态方法执行的线程环境均是其指定的线程
 */
@SuppressWarnings("unused")
public class AnalyticsExecutor implements TaskExecutor {
    private static final String THREAD_NAME = "MTAnalytics-Thread";

    /**
     * Wait between readiness checks in switchDelegate; each retry is posted onto the analytics
     * thread itself.
     */
    private static final long DELAY_MS = 100L; // 100ms

    private static AnalyticsExecutor INSTANCE;

    static {
        com.res.ANRTrace.e(54581);
        INSTANCE = new AnalyticsExecutor();
        com.res.ANRTrace.a(54581);
    }

    private final ReadyHandlerThread thread;

    /**
     * Holds the PendingTaskQueue until switchDelegate succeeds, then the HandlerExecutor; read and
     * replaced only while holding this object's monitor.
     */
    private TaskExecutor delegate;

    private AnalyticsExecutor() {
        delegate = new PendingTaskQueue();
        thread = new ReadyHandlerThread(THREAD_NAME);
        // Registered before start(), so ReadyHandlerThread stores the listener and fires it from
        // onLooperPrepared on the new thread.
        thread.addListener(new ReadyHandlerThread.ThreadStartListener() {
            @Override
            public void onThreadStarted(HandlerThread thread) {
                com.res.ANRTrace.e(54404);
                AnalyticsExecutor.onThreadReady(AnalyticsExecutor.this);
                com.res.ANRTrace.a(54404);
            }
        });
        thread.start(); // 因线程刚建立起时机可能早于 TeemoContext 的初始化，因此需要延迟到 TeemoContext 初始化后方可进行处理
    }

    static void onThreadReady(AnalyticsExecutor executor) {
        com.res.ANRTrace.e(54580);
        executor.switchDelegate();
        com.res.ANRTrace.a(54580);
    }

    public static void addIdleHandler(MessageQueue.IdleHandler idleHandler) {
        com.res.ANRTrace.e(54578);
        PendingIdleHandlers.addIdleHandler(idleHandler);
        com.res.ANRTrace.a(54578);
    }

    @WorkerThread
    private void switchDelegate() {
        synchronized (AnalyticsExecutor.this) {
            com.res.ANRTrace.e(54579);
            // Built on the analytics thread, so its Handler binds to that thread's looper; on the
            // not-ready path it only schedules the retry and is then dropped, leaving the buffer
            // in place.
            TaskExecutor newDelegate = new HandlerExecutor();
            TeemoContext context = TeemoContext.getInstance();
            if (context == null || !context.isInitialized()) { // 若 TeemoContext 未被初始化
                // 延迟后再进行处理
                Log.w("MTA-Thread", "Context is not ready, wait for start...");
                newDelegate.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        com.res.ANRTrace.e(55023);
                        AnalyticsExecutor.onThreadReady(AnalyticsExecutor.this);
                        com.res.ANRTrace.a(55023);
                    }
                }, DELAY_MS);
                com.res.ANRTrace.a(54579);
                return;
            }
            {
                // Flushing before the swap, under the same monitor that post takes, means no task
                // can land in the old queue after it has been emptied.
                TaskExecutor oldExecutor = this.delegate;
                if (oldExecutor instanceof TaskTransferable) {
                    TaskTransferable transferable = (TaskTransferable) oldExecutor;
                    transferable.flushTo(newDelegate);
                }
            }
            this.delegate = newDelegate;
            com.res.ANRTrace.a(54579);
        }
    }

    public static TaskExecutor getInstance() {
        com.res.ANRTrace.e(54573);
        AnalyticsExecutor instance = INSTANCE;
        com.res.ANRTrace.a(54573);
        return instance;
    }

    @Override
    public void postAtFrontOfQueue(@NonNull Runnable runnable) {
        synchronized (this) {
            com.res.ANRTrace.e(54575);
            delegate.postAtFrontOfQueue(runnable);
            com.res.ANRTrace.a(54575);
        }
    }

    @Override
    public void removeCallbacks(@NonNull Runnable runnable) {
        synchronized (this) {
            com.res.ANRTrace.e(54577);
            delegate.removeCallbacks(runnable);
            com.res.ANRTrace.a(54577);
        }
    }

    @Override
    public void postDelayed(@NonNull Runnable runnable, long delayMillis) {
        synchronized (this) {
            com.res.ANRTrace.e(54576);
            delegate.postDelayed(runnable, delayMillis);
            com.res.ANRTrace.a(54576);
        }
    }

    @Override
    public void post(@NonNull Runnable runnable) {
        synchronized (this) {
            com.res.ANRTrace.e(54574);
            delegate.post(runnable);
            com.res.ANRTrace.a(54574);
        }
    }
}
