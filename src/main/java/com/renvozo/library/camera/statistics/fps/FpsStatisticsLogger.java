/*
 * Gates when camera FPS statistics are merged and reported, leaving storage and the report budget
 * to an FpsStatisticsData. markFrameAvailable starts a 3000 ms grace period in which reportFps and
 * logInputFps drop their samples, and resetFrameAvailable blocks them until the next mark. Past
 * the gate, reportFps reports any pending parameters, merges the new entities and reports again
 * through CameraStatistics.reportFpsData. onStateChanged flushes and clears the data when the
 * capture state flips, and makes the next reportFps be dropped.
 */
package com.renvozo.library.camera.statistics.fps;

import androidx.annotation.MainThread;
import androidx.annotation.RestrictTo;

import com.renvozo.library.camera.statistics.CameraStatistics;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.renderarch.arch.input.camerainput.FpsSampler.AnalysisEntity;
import com.renvozo.library.trace.EngineClock;
import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Map;

public class FpsStatisticsLogger {
    private final FpsLogListener listener;
    private final CameraStatistics cameraStatistics;
    /**
     * Passed unchanged to every reportFpsData call.
     */
    private final Map<String, String> timeConsumingInfo = new HashMap(8);
    /**
     * Parameters kept by the last reportFps with toUseAsPendingParams; reported with the data
     * before the next merge or state change.
     */
    private final Map<String, String> pendingParams = new HashMap(4);
    private final FpsStatisticsData fpsData;
    /**
     * When false, samples within 3000 ms of frameAvailableTime are dropped; markFrameAvailable
     * sets it false and the first merge after that sets it back.
     */
    private boolean delayDisabled = true;
    /**
     * Null until markFrameAvailable; while null no sample is merged.
     */
    private Long frameAvailableTime;
    private boolean lastEnabledState;
    /**
     * Set by onStateChanged so exactly one later logFpsIfReady returns false.
     */
    private boolean skipNextLog;

    public interface FpsLogListener {
        void onFpsLogged(Map<String, AnalysisEntity> map);
    }

    public FpsStatisticsLogger(FpsLogListener listener,
                               CameraStatistics cameraStatistics,
                               FpsStatisticsData fpsData) {
        this.cameraStatistics = cameraStatistics;
        this.listener = listener;
        if (fpsData == null) {
            this.fpsData = new FpsStatisticsData();
        } else {
            this.fpsData = fpsData;
        }
        // Stored counters are read only here, so StatisticsStoreUtil needs its application context
        // before construction; otherwise the app version stays 0 and nothing is reported.
        this.fpsData.loadStoredState();
    }

    private void logTimeConsuming(Map<String, String> params,
                                  boolean isPendingParams,
                                  boolean useCustomParams) {
        try {
            ANRTrace.enter(43462);
            // Nothing goes out until a merge has put output_fps in the map, as right after reset.
            if (this.fpsData.getAnalysisEntities().containsKey("output_fps")) {
                CameraStatistics.reportFpsData(this.fpsData,
                        this.timeConsumingInfo,
                        "camera_sdk_timecosuming",
                        this.cameraStatistics,
                        isPendingParams, useCustomParams, params);
            }
        } finally {
            ANRTrace.exit(43462);
        }
    }

    private boolean logFpsIfReady(long uptime, Map<String, AnalysisEntity> analysisEntityMap,
                                  Map<String, String> params, boolean toUseAsPendingParams) {
        try {
            ANRTrace.enter(43461);
            // Returns true when reporting is off or the map is empty, so the sample counts as
            // handled without being merged.
            if (!this.fpsData.isReadyToReport() || !this.fpsData.shouldReport() || analysisEntityMap.size() == 0) {
                return true;
            }
            if (this.frameAvailableTime == null) {
                return false;
            }
            // Example: marked at 0 ms, a call at 1200 ms returns false; one at 3500 ms passes and
            // sets delayDisabled, so later calls skip this check.
            if (!this.delayDisabled && EngineClock.toMillis(EngineClock.now() - this.frameAvailableTime.longValue()) < 3000) {
                if (ThrottledCameraLog.isEnabled()) {
                    ThrottledCameraLog.logDebug("FpsStatisticsLogger", "skip log fps,cuz must skip first 3000 ms after frame available");
                }
                return false;
            } else if (this.skipNextLog) {
                this.skipNextLog = false;
                return false;
            } else {
                this.delayDisabled = true;
                if (toUseAsPendingParams) {
                    // Pending parameters are reported against the data as it stood before this
                    // merge, then replaced by a copy of params.
                    logTimeConsuming(this.pendingParams, true, false);
                    this.pendingParams.clear();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        this.pendingParams.put((String) entry.getKey(), (String) entry.getValue());
                    }
                }
                this.fpsData.mergeEntities(uptime, analysisEntityMap);
                logTimeConsuming(params, false, true);
                return true;
            }
        } finally {
            ANRTrace.exit(43461);
        }
    }

    public boolean canReport() {
        try {
            ANRTrace.enter(43458);
            return this.fpsData.shouldReport();
        } finally {
            ANRTrace.exit(43458);
        }
    }

    public void markFrameAvailable() {
        try {
            ANRTrace.enter(43454);
            this.delayDisabled = false;
            this.frameAvailableTime = Long.valueOf(EngineClock.now());
        } finally {
            ANRTrace.exit(43454);
        }
    }

    public void resetFrameAvailable() {
        try {
            ANRTrace.enter(43455);
            this.delayDisabled = true;
            this.frameAvailableTime = null;
        } finally {
            ANRTrace.exit(43455);
        }
    }

    @MainThread
    public void logInputFps(long value) {
        try {
            ANRTrace.enter(43460);
            if (this.fpsData.isReadyToReport() && this.fpsData.shouldReport()) {
                if (this.frameAvailableTime == null) {
                    return;
                }
                if (!this.delayDisabled && EngineClock.toMillis(EngineClock.now() - this.frameAvailableTime.longValue()) < 3000) {
                    if (ThrottledCameraLog.isEnabled()) {
                        ThrottledCameraLog.logDebug("FpsStatisticsLogger", "skip log input fps,cuz must skip first 3000 ms after frame available");
                    }
                    return;
                }
                this.fpsData.refreshInputFps(value);
            }
        } finally {
            ANRTrace.exit(43460);
        }
    }

    @MainThread
    public boolean reportFps(long uptime, Map<String, AnalysisEntity> analysisEntityMap,
                             Map<String, String> params, boolean toUseAsPendingParams) {
        try {
            ANRTrace.enter(43459);
            if (analysisEntityMap == null) {
                return false;
            }
            boolean logged = logFpsIfReady(uptime, analysisEntityMap, params, toUseAsPendingParams);
            if (this.listener != null) {
                // The listener gets the raw map whether or not it was merged; a null map returns
                // above and notifies no one.
                this.listener.onFpsLogged(analysisEntityMap);
            }
            return logged;
        } finally {
            ANRTrace.exit(43459);
        }
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public void onQuitCamera() {
        try {
            ANRTrace.enter(43457);
            this.fpsData.onQuitCamera();
        } finally {
            ANRTrace.exit(43457);
        }
    }

    @MainThread
    public void onStateChanged(boolean captureReady, String stateInfo) {
        try {
            ANRTrace.enter(43456);
            // lastEnabledState starts false, so a first call with true counts as a change.
            if (this.fpsData.isReadyToReport() && this.fpsData.shouldReport() && this.lastEnabledState != captureReady) {
                this.skipNextLog = true;
                logTimeConsuming(this.pendingParams, true, false);
                this.fpsData.reset();
            }
            // Recorded even when reporting is off, so only later flips are compared.
            this.lastEnabledState = captureReady;
        } finally {
            ANRTrace.exit(43456);
        }
    }

    public void setQuitLimitEnabled(boolean enable) {
        try {
            ANRTrace.enter(43463);
            this.fpsData.setQuitLimitEnabled(enable);
        } finally {
            ANRTrace.exit(43463);
        }
    }

    public void setEnabled(boolean enabled) {
        try {
            ANRTrace.enter(43453);
            this.fpsData.setEnabled(enabled);
        } finally {
            ANRTrace.exit(43453);
        }
    }
}
