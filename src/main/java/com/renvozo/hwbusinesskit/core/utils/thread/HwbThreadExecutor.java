/*
 * Builds two fixed pools when the class loads: FAST with 2 threads and SLOW with 4. Callers pick a
 * pool by choosing the method, for plain Runnables or for AsyncTaskWithLog subclasses. Task gives
 * a named runnable a Context. AsyncTaskWithLog writes its name to TestLog around its run.
 */
package com.renvozo.hwbusinesskit.core.utils.thread;

import android.content.Context;
import android.os.AsyncTask;

import com.renvozo.hwbusinesskit.core.utils.TestLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The ad kit's two thread pools: fast tasks (caches, logs) and slow tasks (network loads), so a
 * slow request never holds up a quick one.
 */
public final class HwbThreadExecutor {

    private static final ExecutorService FAST = newPool(2);
    private static final ExecutorService SLOW = newPool(4);

    private HwbThreadExecutor() {
    }

    /**
     * Core and maximum size are equal and the LinkedBlockingQueue has no bound, so a pool never
     * grows past threads. Extra tasks wait in order instead of being rejected.
     * allowCoreThreadTimeOut lets even core threads end after 30 idle seconds.
     */
    private static ExecutorService newPool(int threads) {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(threads, threads, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    public static void executorFastTask(Runnable task) {
        FAST.execute(task);
    }

    public static void executorSlowTask(Runnable task) {
        SLOW.execute(task);
    }

    /**
     * executeOnExecutor runs doInBackground on the chosen pool instead of AsyncTask's default
     * serial executor. An AsyncTask instance can run only once, so a second call throws
     * IllegalStateException.
     */
    @SafeVarargs
    public static <P> void executorFastTask(AsyncTaskWithLog<P, ?, ?> task, P... params) {
        task.executeOnExecutor(FAST, params);
    }

    @SafeVarargs
    public static <P> void executorSlowTask(AsyncTaskWithLog<P, ?, ?> task, P... params) {
        task.executeOnExecutor(SLOW, params);
    }

    /** A named task that needs a context. */
    public abstract static class Task extends AbsNamedRunnable {
        private final Context mContext;

        public Task(String name, Context context) {
            super(name);
            mContext = context;
        }

        /**
         * Final, so subclasses implement execute(Context), and AbsNamedRunnable.run still renames
         * the thread around it.
         */
        @Override
        public final void execute() {
            execute(mContext);
        }

        public abstract void execute(Context context);
    }

    /** An AsyncTask that logs its name when its background work starts and ends. */
    public abstract static class AsyncTaskWithLog<Params, Progress, Result>
            extends AsyncTask<Params, Progress, Result> {
        private final String mName;

        public AsyncTaskWithLog(String name) {
            mName = name;
        }

        /**
         * Runs on the main thread when the task is submitted, so "start" is logged before the task
         * may wait in the queue. A subclass that overrides this or onPostExecute must call super
         * to keep the log.
         */
        @Override
        protected void onPreExecute() {
            TestLog.log(mName + " start");
        }

        @Override
        protected void onPostExecute(Result result) {
            TestLog.log(mName + " end");
        }
    }
}
