/*
 * Runs a Runnable on the Android main thread: directly when already on it, otherwise posted to a
 * lazily created Handler bound to the main looper. Null runnables are ignored.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;

import com.res.ANRTrace;

public class MainThread2 {
    private static volatile Handler mainHandler;

    public static void runOnMainThread(Runnable run) {
        ANRTrace.enter(50953);
        if (run != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                run.run();
            } else {
                // Creation is unlocked; if two threads race, both Handlers post to the same main
                // queue.
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
                mainHandler.post(run);
            }
        }
        ANRTrace.exit(50953);
    }

    /**
     * Always posts, even from the main thread, so the task never runs synchronously, not even with
     * a zero delay.
     */
    public static void runOnMainThreadDelayed(Runnable run, long delayMillis) {
        ANRTrace.enter(50954);
        if (run != null) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.postDelayed(run, delayMillis);
        }
        ANRTrace.exit(50954);
    }
}
