/*
 * Watches frame timing for jank and reports it. start rolls sampling and, if enabled and sampled,
 * registers the lifecycle listener and posts a Choreographer callback that re-posts itself each
 * frame, passing frame deltas from FrameCounter to StuckRules. Going to the background resets
 * partial streaks and sets background, so the next doFrame stops re-posting. Returning to the
 * foreground posts a new callback. report merges FrameCounter stats, the display refresh rate and
 * rule stats into one event, then clears the counters for the next period.
 */
package com.renvozo.library.camera.statistics.stuck;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.view.Choreographer;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import com.renvozo.library.camera.statistics.CameraStatistics;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.res.ANRTrace;

import java.util.Map;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class StuckManager {

    private boolean started = true;
    private boolean enabled = false;//卡顿总开关
    private boolean sampled = false;//此次卡顿监控有已命中抽样
    private boolean background = false;//当前在后台
    private double sampleRate = 1.0;//采样率，默认1.0

    /**
     * Created lazily on the first frame; report does nothing until it exists.
     */
    private FrameCounter frameCounter;
    private StuckRules stuckRules = new StuckRules();
    private CameraStatistics reporter;
    /**
     * Non-null while a callback is posted and re-posting; doFrame nulls it when it stops, which
     * lets registerFrameWatcher post a new one.
     */
    private Choreographer.FrameCallback frameCallback;

    private ActivityLifecycleListener lifecycleListener = new ActivityLifecycleListener(new ActivityLifecycleListener.StageCallback() {
        @Override
        public void onFrontstage() {
            ANRTrace.e(43685);
            // Does nothing unless start succeeded earlier, meaning monitoring was enabled and this
            // run was sampled.
            if (enabled && sampled) {
                reset();
                //当前为后台则立即挂载
                if (background) {
                    background = false;
                    registerFrameWatcher();
                }
            }
            ANRTrace.a(43685);
        }

        @Override
        public void onBackstage() {
            ANRTrace.e(43684);
            // Discards in-progress streaks so they do not continue across the background period.
            reset();
            background = true;
            ANRTrace.a(43684);
        }
    });

    private void registerFrameWatcher() {
        ANRTrace.e(43362);
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("StuckManager", "[AppStuck]registerFrameWatcher");
        }
        if (frameCallback == null) {
            frameCallback = createFrameCallback();
            Choreographer.getInstance().postFrameCallback(frameCallback);
        } else {
            if (ThrottledCameraLog.isEnabled())
                ThrottledCameraLog.error("StuckManager", "[AppStuck]mFrameCallback is not null");
            if (reporter != null) {
                reporter.reportEvent("app_stuck_error");
            }
        }
        ANRTrace.a(43362);
    }

    private Choreographer.FrameCallback createFrameCallback() {
        ANRTrace.e(43363);
        Choreographer.FrameCallback callback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                ANRTrace.e(43687);
                if (frameCounter == null) {
                    frameCounter = new FrameCounter();
                }
                if (enabled && !background) {
                    // Only positive deltas reach the rules; other values from recordFrame are
                    // skipped.
                    long delta = frameCounter.recordFrame(frameTimeNanos);
                    if (delta > 0) {
                        stuckRules.onFrame(delta);
                    }
                    // Choreographer callbacks run once, so re-posting keeps the watch going every
                    // frame.
                    Choreographer.getInstance().postFrameCallback(this);
                } else {
                    // Stops watching; clearing the field lets a later registerFrameWatcher post
                    // again.
                    frameCallback = null;
                    frameCounter.reset();
                }
                ANRTrace.a(43687);
            }
        };
        ANRTrace.a(43363);
        return callback;
    }

    private void rollSampling() {
        ANRTrace.e(43364);
        // Math.random is in [0, 1): a rate of 0.3 passes about 30% of the time, and 1.0 or more
        // always passes.
        sampled = Math.random() <= sampleRate;
        ANRTrace.a(43364);
    }

    public void reset() {
        ANRTrace.e(43365);
        if (frameCounter != null) {
            frameCounter.reset();
        }
        stuckRules.resetAll();
        ANRTrace.a(43365);
    }

    public void setSampleRate(double rate) {
        ANRTrace.e(43360);
        sampleRate = rate;
        ANRTrace.a(43360);
    }

    public void start(Application application) {
        ANRTrace.e(43361);
        // Sampling is re-rolled on every call, even when start then returns early, and
        // onFrontstage reads the result.
        rollSampling();
        if (application == null || !enabled || !sampled) {
            ANRTrace.a(43361);
            return;
        }
        //确保单次注册
        application.unregisterActivityLifecycleCallbacks(lifecycleListener);
        application.registerActivityLifecycleCallbacks(lifecycleListener);
        registerFrameWatcher();
        ANRTrace.a(43361);
    }

    public void report(Context context) {
        ANRTrace.e(43366);
        // Needs at least one observed frame and a reporter.
        if (frameCounter != null && reporter != null) {
            frameCounter.reset();
            Map<String, String> map = frameCounter.collectStats();
            if (map.size() > 0) {
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                if (windowManager != null) {
                    Display display = windowManager.getDefaultDisplay();
                    if (display != null) {
                        float refreshRate = display.getRefreshRate();
                        // The cast truncates, e.g. 59.94 Hz is sent as "59".
                        map.put("rr", (int) refreshRate + "");//refreshRate，只上报整数
                    }
                }
                // Rule hits are added to the same map and then zeroed, so each report covers only
                // hits since the previous one.
                stuckRules.fillStats(map);
                stuckRules.clearAll();
                reporter.reportEventWithParams("app_stuck", map);
            }
            // Runs even when the map was empty, so each report call starts a new collection
            // period.
            frameCounter.resetAll();
        }
        ANRTrace.a(43366);
    }

    public void setReporter(CameraStatistics reporter) {
        ANRTrace.e(43359);
        this.reporter = reporter;
        ANRTrace.a(43359);
    }

    public void setEnabled(boolean enabled) {
        ANRTrace.e(43358);
        this.enabled = enabled;
        ANRTrace.a(43358);
    }
}
