package app.network;

import android.os.AsyncTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background work of the ad SDK: tasks on a shared pool, short jobs and worker jobs on their own.
 */
public final class AsyncRunner {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();
    /**
     * One thread: a slow job holds back every worker job queued after it.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private AsyncRunner() {
    }

    @SafeVarargs
    public static <P> void execute(AsyncTask<P, ?, ?> task, P... params) {
        // Runs on AsyncTask's shared pool rather than its one-at-a-time default, so tasks run side
        // by side.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    public static void run(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    public static void runOnBackground(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    /** One job after another, in order. */
    public static void runOnWorker(Runnable runnable) {
        WORKER.execute(runnable);
    }
}
