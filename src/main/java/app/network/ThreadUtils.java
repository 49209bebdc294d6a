package app.network;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The main thread (post, run now when already on it, run when idle) and a background pool.
 */
public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable finishes before this returns. From any other thread it
        // is queued and the caller does not wait.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }

    /** Runs the handler when the main thread has nothing else to do. */
    public static void addIdleHandler(final MessageQueue.IdleHandler handler) {
        // An idle handler joins the queue of the thread that adds it, so adding it from a
        // main-thread post puts it on the main queue whichever thread calls.
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Looper.myQueue().addIdleHandler(handler);
            }
        });
    }
}
