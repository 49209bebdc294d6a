/*
 * Runs and schedules Runnables on the Android main thread through one lazily created Handler bound
 * to the main Looper. The run-now helpers execute inline when already on the main thread and post
 * otherwise. The post helpers always queue, so the task runs after the current message. Context
 * variants pass the context along with the task. The idle helpers register one-shot handlers on
 * the calling thread's message queue, and IdleContextRunnable skips its task if its activity is
 * finishing.
 */
package com.elrovio.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.res.ANRTrace;

public class MainThread2 {

    /**
     * volatile so that the double-checked locking below publishes a fully built Handler to other
     * threads.
     */
    private static volatile Handler mainHandler = null;

    public static Handler getMainHandler() {
        try {
            ANRTrace.e(6192);
            // The unlocked first check keeps the lock off the common path; the second check inside
            // the lock stops two racing threads from each creating a Handler.
            if (mainHandler == null) {
                synchronized(MainThread2.class) {
                    if (null == mainHandler) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                }
            }
            Handler handler = MainThread2.mainHandler;
            return handler;
        } finally {
            ANRTrace.a(6192);
        }
    }

    public static boolean isMainThread() {
        try {
            ANRTrace.e(6198);
            return isMainLooper();
        } finally {
            ANRTrace.a(6198);
        }
    }

    /**
     * Null runnables are dropped here and in runOnMain; runOnMainThread and the post helpers take
     * the runnable as given.
     */
    public static void runOnMainSafely(final Context context, final Runnable runnable) {
        try {
            ANRTrace.e(6200);
            if (runnable != null) {
                runOnMainThread(new ContextTaskRunnable(context, runnable));
            }
        } finally {
            ANRTrace.a(6200);
        }
    }

    // returns false so a calling idle handler runs only once
    static boolean runImmediately(final Runnable runnable) {
        ANRTrace.e(6204);
        runnable.run();
        ANRTrace.a(6204);
        return false;
    }

    public static void runOnMain(final Runnable runnable) {
        try {
            ANRTrace.e(6199);
            if (runnable != null) {
                // The task is wrapped in a new WrappedRunnable, so removeFromMain with the
                // original runnable cannot cancel it once posted.
                runOnMainThread(new WrappedRunnable(runnable));
            }
        } finally {
            ANRTrace.a(6199);
        }
    }

    /**
     * On the main thread the task finishes before this method returns; from any other thread it is
     * only queued, so callers cannot assume it has run.
     */
    public static void runOnMainThread(final Runnable runnable) {
        try {
            ANRTrace.e(6193);
            if (isMainLooper()) {
                runnable.run();
            } else {
                getMainHandler().post(runnable);
            }
        } finally {
            ANRTrace.a(6193);
        }
    }

    /**
     * Posts even from the main thread, deferring the task until the current message is handled.
     */
    public static void postToMain(final Runnable runnable) {
        try {
            ANRTrace.e(6194);
            getMainHandler().post(runnable);
        } finally {
            ANRTrace.a(6194);
        }
    }

    /** Same as {@link #runOnMainThread}. */
    public static void runOnUiThread(final Runnable runnable) {
        runOnMainThread(runnable);
    }

    /** Same as {@link #postToMain}. */
    public static void post(final Runnable runnable) {
        postToMain(runnable);
    }

    /** Same as {@link #runOnMainThread}. */
    public static void runOnUi(final Runnable runnable) {
        runOnMainThread(runnable);
    }

    /** Same as {@link #getMainHandler}. */
    public static Handler getHandler() {
        return getMainHandler();
    }

    /**
     * Posts runnable to the main thread, to run only while context's activity is still alive.
     */
    public static void postOnActivity(final Context context, final Runnable runnable) {
        if (runnable != null) {
            postToMain(new ContextTaskRunnable(context, runnable));
        }
    }

    /**
     * delay is in milliseconds, counted from this call.
     */
    public static void postToMainDelayed(final Runnable runnable, final long delay) {
        try {
            ANRTrace.e(6195);
            getMainHandler().postDelayed(runnable, delay);
        } finally {
            ANRTrace.a(6195);
        }
    }

    /**
     * Always returns false, and skips the task when AppTools reports the context's activity
     * destroyed.
     */
    static boolean runUnlessDestroyed(final Context context, final Runnable runnable) {
        try {
            ANRTrace.e(6202);
            if (!AppTools.isActivityDestroyed(context)) {
                runnable.run();
            }
        } finally {
            ANRTrace.a(6202);
        }
        return false;
    }

    /**
     * Handler matches callbacks by identity, so only the same Runnable instance that was posted is
     * removed.
     */
    public static void removeFromMain(final Runnable runnable) {
        try {
            ANRTrace.e(6196);
            getMainHandler().removeCallbacks(runnable);
        } finally {
            ANRTrace.a(6196);
        }
    }

    private static boolean isMainLooper() {
        try {
            ANRTrace.e(6197);
            // Only on the main thread does myLooper return the main Looper; a thread without a
            // Looper gets null and so counts as not main.
            return Looper.getMainLooper() == Looper.myLooper();
        } finally {
            ANRTrace.a(6197);
        }
    }

    /**
     * Looper.myQueue is the calling thread's queue, so the caller must be on a Looper thread; the
     * task runs when that queue next goes idle.
     */
    static void postOnIdle(final Runnable runnable) {
        ANRTrace.e(6203);
        Looper.myQueue().addIdleHandler(new IdleRunnable(runnable));
        ANRTrace.a(6203);
    }

    static void postOnIdleWithContext(final Context appContext, final Runnable runnable) {
        ANRTrace.e(6201);
        Looper.myQueue().addIdleHandler(new IdleContextRunnable(appContext, runnable));
        ANRTrace.a(6201);
    }

    /** A task handed to the main thread by runOnMain, run there as given. */
    private static final class WrappedRunnable implements Runnable {
        private final Runnable task;

        WrappedRunnable(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            task.run();
        }
    }

    /** Runs a task once, the next time the queue is idle. */
    private static final class IdleRunnable implements android.os.MessageQueue.IdleHandler {
        private final Runnable task;

        IdleRunnable(Runnable task) {
            this.task = task;
        }

        @Override
        public boolean queueIdle() {
            task.run();
            // Returning false unregisters the handler after this run.
            return false;
        }
    }

    /** Like IdleRunnable, but skipped when the task's activity is finishing by then. */
    private static final class IdleContextRunnable implements android.os.MessageQueue.IdleHandler {
        private final Context context;
        private final Runnable task;

        IdleContextRunnable(Context context, Runnable task) {
            this.context = context;
            this.task = task;
        }

        @Override
        public boolean queueIdle() {
            // A non-Activity context, such as an application context, always runs the task.
            if (!(context instanceof android.app.Activity) || !((android.app.Activity) context).isFinishing()) {
                task.run();
            }
            return false;
        }
    }
}
