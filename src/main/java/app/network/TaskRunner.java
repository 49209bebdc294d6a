package app.network;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs ad request steps on the main thread, after what is already queued there.
 */
public final class TaskRunner {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private TaskRunner() {
    }

    public static void post(Runnable task) {
        // Queued even from the main thread, so the task never runs inside the caller.
        HANDLER.post(task);
    }
}
