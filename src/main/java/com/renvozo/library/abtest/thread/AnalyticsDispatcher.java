/*
 * Provides one process-wide TaskExecutor backed by a background HandlerThread. Until that thread's
 * looper is ready, tasks are buffered in a PendingRunnableQueue. Once the thread reports ready,
 * switchToMainHandler runs on it, replays the buffer into a MainHandlerExecutor bound to that
 * looper, and swaps that executor in as the delegate. Every TaskExecutor call and the swap take
 * the same instance monitor. A task posted during startup therefore lands either in the buffer
 * before the flush or in the new handler after it.
 */
package com.renvozo.library.abtest.thread;

import android.os.HandlerThread;
import android.os.MessageQueue;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;

import com.res.ANRTrace;

/**
 * 对外提供的统一的线程调度器
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AnalyticsDispatcher implements TaskExecutor {
    private static final String THREAD_NAME = "MTAnalytics-Thread";

    private static AnalyticsDispatcher instance;

    static {
        ANRTrace.enter(50224);
        instance = new AnalyticsDispatcher();
        ANRTrace.exit(50224);
    }

    /**
     * Not final because it changes from the buffering queue to the handler executor once the
     * thread is ready. It is only read or written under the instance monitor.
     */
    private TaskExecutor delegate;
    private final ReadyHandlerThread thread;

    private AnalyticsDispatcher() {
        delegate = new PendingRunnableQueue();
        thread = new ReadyHandlerThread(THREAD_NAME);
        thread.addListener(new ReadyHandlerThread.ReadyListener() {
            @Override
            public void onReady(HandlerThread t) {
                ANRTrace.enter(50422);
                onThreadReady(AnalyticsDispatcher.this);
                ANRTrace.exit(50422);
            }
        });

        // The listener is added before start, so ready is still false. It runs later from
        // onLooperPrepared on the new thread, not here.
        thread.start();
    }

    static void onThreadReady(AnalyticsDispatcher dispatcher) {
        ANRTrace.enter(50223);
        dispatcher.switchToMainHandler();
        ANRTrace.exit(50223);
    }

    public static void addIdleHandler(MessageQueue.IdleHandler idleHandler) {
        ANRTrace.enter(50221);
        IdleHandlerDispatcher.addIdleHandler(idleHandler);
        ANRTrace.exit(50221);
    }

    @WorkerThread
    private void switchToMainHandler() {
        synchronized (AnalyticsDispatcher.this) {
            ANRTrace.enter(50222);
            // This is created on the background thread, so Looper.myLooper() in
            // MainHandlerExecutor picks up that thread's looper.
            TaskExecutor dispatcher = new MainHandlerExecutor();

            if (delegate instanceof DigestMethod) {
                ((DigestMethod) this.delegate).flushTo(dispatcher);
            }

            delegate = dispatcher;
            ANRTrace.exit(50222);
        }
    }

    public static TaskExecutor getInstance() {
        ANRTrace.enter(50216);
        AnalyticsDispatcher analyticsDispatcher = instance;
        ANRTrace.exit(50216);
        return analyticsDispatcher;
    }

    @Override
    public void postAtFrontOfQueue(@NonNull Runnable runnable) {
        synchronized (AnalyticsDispatcher.this) {
            ANRTrace.enter(50218);
            delegate.postAtFrontOfQueue(runnable);
            ANRTrace.exit(50218);
        }
    }

    @Override
    public void removeCallbacks(@NonNull Runnable runnable) {
        synchronized (AnalyticsDispatcher.this) {
            ANRTrace.enter(50220);
            delegate.removeCallbacks(runnable);
            ANRTrace.exit(50220);
        }
    }

    @Override
    public void postDelayed(@NonNull Runnable runnable, long delayMillis) {
        synchronized (AnalyticsDispatcher.this) {
            ANRTrace.enter(50219);
            delegate.postDelayed(runnable, delayMillis);
            ANRTrace.exit(50219);
        }
    }

    @Override
    public void post(@NonNull Runnable runnable) {
        synchronized (AnalyticsDispatcher.this) {
            ANRTrace.enter(50217);
            delegate.post(runnable);
            ANRTrace.exit(50217);
        }
    }
}
