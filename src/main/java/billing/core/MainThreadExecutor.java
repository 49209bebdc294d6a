package billing.core;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainThreadExecutor {

    private static volatile MainThreadExecutor instance = null;

    private ExecutorService executor;

    public static MainThreadExecutor getInstance() {
        if (instance == null) {
            synchronized (MainThreadExecutor.class) {
                if (instance == null)
                    instance = new MainThreadExecutor();
            }
        }

        return instance;
    }

    private MainThreadExecutor() {
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Keeps work off the main thread: on the main looper the task goes to a single
     * background thread, otherwise it runs right away on the calling thread.
     */
    public void post(Runnable runnable) {
        // A null runnable is dropped silently.
        if (runnable != null) {
            // A looper check rather than a thread-name check: off-main callers, including this
            // executor's own thread, run inline.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // One thread, so main-thread posts run one at a time in posting order.
                executor.execute(runnable);
            } else {
                runnable.run();
            }
        }
    }
}
