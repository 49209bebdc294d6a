/*
 * Works out whether the app is in the foreground by counting started activities through lifecycle
 * callbacks registered on the Application. When the count moves from 0 to 1, or drops to 0, any
 * pending CheckTask is cancelled and, if the flag would change, a new one is posted 500 ms later
 * on a main-looper Handler. A start and stop that cancel out within that window therefore produce
 * no callback. The count, the flag and the listener are static fields shared with CheckTask, which
 * recomputes the flag when it runs. The most recently started activity is also kept weakly.
 */
package app.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.lang.ref.WeakReference;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public static final ForegroundTracker INSTANCE = new ForegroundTracker();
    private static final long CHECK_DELAY_MS = 500L;
    private static Handler handler = new Handler(Looper.getMainLooper());
    private static Runnable checkTask = CheckTask.INSTANCE;
    /**
     * Weak so the tracker does not keep a stopped activity reachable; it is reset on every start,
     * so it names the latest started activity.
     */
    private static WeakReference<Activity> currentActivity;

    /**
     * Package-private so that CheckTask can read the count, write the flag and invoke the
     * listener.
     */
    static int startedCount;
    static boolean foreground;
    static Function1<? super Boolean, Unit> callback;

    private static boolean registered;

    private ForegroundTracker() {
    }

    @Nullable
    public final Activity getCurrentActivity() {
        return currentActivity != null ? currentActivity.get() : null;
    }

    public final void register(@NonNull Application application) {
        // Without this guard a second call would register the callbacks twice, and each start and
        // stop would then be counted twice.
        if (registered) return;
        registered = true;
        application.registerActivityLifecycleCallbacks(this);
    }

    public final boolean isForeground() {
        return foreground;
    }

    public final void setForegroundListener(@NonNull Function1<? super Boolean, Unit> callback) {
        // Keeps a single listener, replacing any earlier one; CheckTask invokes it on the main
        // looper.
        this.callback = callback;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = new WeakReference<>(activity);
        // Going from 0 to 1 cancels a pending background check; if the app returns within 500 ms,
        // the flag is still true, nothing is posted and no callback fires.
        if (++startedCount == 1) { // 前台
            handler.removeCallbacks(checkTask);
            if (!foreground) {
                // 保证延迟执行
                handler.postDelayed(checkTask, CHECK_DELAY_MS);
            }
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // When the count reaches zero, the current activity is cleared; a check is posted only if
        // the app is currently marked foreground.
        if (--startedCount <= 0) { // 后台
            currentActivity = null;
            handler.removeCallbacks(checkTask);
            if (foreground) {
                handler.postDelayed(checkTask, CHECK_DELAY_MS);
            }
        }
    }
}
