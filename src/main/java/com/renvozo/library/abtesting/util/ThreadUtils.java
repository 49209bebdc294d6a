/*
 * Main-thread and background scheduling helpers. Main-thread work goes through one Handler bound
 * to the main Looper, either posted or, in runOnMainThread, run inline when already on the main
 * thread. Background work goes to a lazily built shared executor that a caller can replace, whose
 * overflow policy drops the oldest queued task.
 */
package com.renvozo.library.abtesting.util;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import androidx.annotation.NonNull;

import com.renvozo.library.analytics.log.AnalyticsLog;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadUtils {
    private static final String TAG = ThreadUtils.class.getSimpleName();
    private static Executor backgroundExecutor;
    private static Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static Thread currentThread() {
        return Thread.currentThread();
    }

    public static String currentThreadName() {
        return currentThread().getName();
    }

    public static boolean isCurrentThreadInterrupted() {
        return currentThread().isInterrupted();
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == currentThread();
    }

    /**
     * Always posts, even on the main thread, unlike runOnMainThread which runs inline there.
     */
    public static void postOnMainUI(Runnable runnable) {
        AnalyticsLog.debug(TAG, "postOnMainUI runnable = " + runnable);
        MAIN_HANDLER.post(runnable);
    }

    /**
     * A null token removes every pending runnable and message posted through this handler by any
     * of these helpers.
     */
    public static void removeAllMainCallbacks() {
        MAIN_HANDLER.removeCallbacksAndMessages(null);
    }

    public static void removeMainCallback(@NonNull Runnable runnable) {
        MAIN_HANDLER.removeCallbacks(runnable);
    }

    public static void executeBackground(@NonNull Runnable runnable) {
        if (backgroundExecutor == null) {
            // With a core size of 0, tasks wait in the 20-slot queue and one worker runs them; a
            // second thread starts only when the queue is full, and idle threads end after 20 ms.
            // With 2 threads busy and 20 queued, the 23rd task goes to DiscardOldestPolicy.
            backgroundExecutor = new ThreadPoolExecutor(0, 2, 20,
                    TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(20),
                    new ThreadFactory() {
                        private static final String THREAD_NAME_PREFIX = "temmo_background_single";
                        private final ThreadGroup group;
                        private final AtomicInteger threadNumber = new AtomicInteger(1);

                        {
                            SecurityManager s = System.getSecurityManager();
                            group = (s != null) ? s.getThreadGroup() :
                                    Thread.currentThread().getThreadGroup();
                        }

                        @Override
                        public Thread newThread(@NonNull Runnable r) {
                            // Threads are named with the prefix plus 1, 2 and so on, forced
                            // non-daemon and set to priority 4; stack size 0 leaves the size to
                            // the platform.
                            Thread t = new Thread(group, r,
                                    THREAD_NAME_PREFIX + threadNumber.getAndIncrement(),
                                    0);
                            if (t.isDaemon())
                                t.setDaemon(false);
                            if (t.getPriority() != 4)
                                t.setPriority(4);
                            return t;
                        }
                    }, new DiscardOldestPolicy());
        }
        backgroundExecutor.execute(runnable);
    }

    public static void addIdleHandler4(final MessageQueue.IdleHandler idleHandler) {
        // Looper.myQueue() is the calling thread's queue, so off the main thread the registration
        // is posted to run on the main thread, where it reaches the main queue.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Looper.myQueue().addIdleHandler(idleHandler);
        } else {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Looper.myQueue().addIdleHandler(idleHandler);
                }
            });
        }
    }


    public static void runOnMainThread(@NonNull Runnable runnable) {
        AnalyticsLog.debug(TAG, "runOnMainUI runnable = " + runnable);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN_HANDLER.post(runnable);
        } else {
            runnable.run();
        }
    }

    public static void runOnMainDelayed(@NonNull Runnable runnable, long delayMillis) {
        AnalyticsLog.debug(TAG, "runOnMainUI runnable = " + runnable + " delay = " + delayMillis);
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void postAtFrontOfMain(@NonNull Runnable runnable) {
        MAIN_HANDLER.postAtFrontOfQueue(runnable);
    }

    @SuppressWarnings("unused")
    public static void postAtTimeOnMain(@NonNull Runnable runnable, long uptimeMillis) {
        MAIN_HANDLER.postAtTime(runnable, uptimeMillis);
    }

    @SuppressWarnings("unused")
    public static void setBackgroundExecutor(Executor executor) {
        // shutdown lets already queued tasks finish but refuses new ones; an executor that is not
        // an ExecutorService is simply replaced.
        if (ThreadUtils.backgroundExecutor != null && ThreadUtils.backgroundExecutor instanceof ExecutorService) {
            ((ExecutorService) ThreadUtils.backgroundExecutor).shutdown();
        }
        ThreadUtils.backgroundExecutor = executor;
    }

    public static void setCurrentThreadName(String name) {
        currentThread().setName(name);
    }

    private static class DiscardOldestPolicy implements RejectedExecutionHandler {

        private DiscardOldestPolicy() {
        }

        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
            // Once the pool is shut down the rejected task is discarded; otherwise the head of the
            // queue is removed, cancelled if it is a CancelableRunnable, and the new task
            // resubmitted.
            if (!e.isShutdown()) {
                Runnable canceled = e.getQueue().poll();
                if (canceled instanceof CancelableRunnable) {
                    ((CancelableRunnable) canceled).cancel();
                }
                e.execute(r);
            }
        }
    }

    /**
     * Tasks implementing this are told through cancel when the overflow policy drops them unrun.
     */
    public interface CancelableRunnable extends Runnable {
        void cancel();
    }
}
