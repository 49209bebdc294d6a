package app.common.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The ad views' threads: post to the main thread, execute in the background.
 */
public final class ThreadUtil {
    /**
     * Main-looper handler: posted work runs on the UI thread, whatever thread calls post.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Cached pool: a task never waits for a free thread, since a new one is started when none is
     * idle.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private ThreadUtil() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }
}
