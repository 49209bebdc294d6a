/*
 * Collects statistics for one recording session and sends them once, as a single JSON metric
 * event, through the ReportDelegate. reset starts a session: it zeroes the counters, stores the
 * start time, sets the error strings to "none" and sets the trigger indexes to -1. During
 * recording, onAsyncRecord adds up draw costs, increaseDropCount and updateRealMaxPendingCount
 * track dropped frames and the queue peak, and the two error recorders keep only the first fence
 * error and the first wait error. report then builds the event, and the reported flag turns later
 * calls into no-ops until the next reset.
 */
package com.renvozo.library.camera.encode;

import androidx.annotation.NonNull;

import com.renvozo.library.camera.audio.ReportDelegate;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.trace.EngineClock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单片数据写入数据的上报统计
 */
public class EncodeOutputReporter {
    /**
     * Threshold for a stuck draw, compared with renderWorkCost in the same units; a cost of
     * exactly 200 does not count as stuck.
     */
    private static final int STUCK_PRINT_TIME = 200;
    private final ReportDelegate reporter;
    /**
     * Running sums for the averages: report divides each cost sum by its matching count.
     */
    private volatile long totalDrawCost;
    private volatile int totalDrawCount;
    private volatile long totalStuckDrawCost;
    private volatile int stuckDrawCount;
    private volatile long totalWaitDrawCost;
    /**
     * Set by report and cleared by reset, so only one event goes out per session.
     */
    private volatile boolean reported;
    private volatile int dropCount;
    private volatile long settingMaxPendingCount;
    /**
     * Peak since reset; updateRealMaxPendingCount keeps only the maximum, so reported values 3, 5
     * and 2 leave 5.
     */
    private volatile int realMaxPendingCount;

    private long startTime;
    private long recordStartTime;
    private long recordEndTime;

    /**
     * First-error snapshot: once fenceErrorReported is true, later recordFenceError calls change
     * nothing until reset.
     */
    private boolean fenceErrorReported;
    private String fenceErrorType;
    private String fenceErrorEglResult;
    private int fenceErrorTriggerIndex;

    private boolean waitClientErrorReported;
    private int waitClientErrorTriggerIndex;
    private String waitClientErrorType;
    private String waitClientErrorEglResult;


    private boolean recordEnabled;
    private boolean recordAsync;

    public EncodeOutputReporter(@NonNull ReportDelegate reporter) {
        this.reporter = reporter;
    }

    private boolean isStuck(long time) {
        return time > STUCK_PRINT_TIME;
    }

    /**
     * Returns the mode as a string label: "0" when recording is disabled, whatever recordAsync
     * holds, "1" when recordAsync is true and "2" when it is false.
     */
    public String getRecordMode() {
        if (!recordEnabled) {
            return "0";
        }
        return recordAsync ? "1" : "2";
    }

    public void updateRealMaxPendingCount(int realMaxPendingCount) {
        if (realMaxPendingCount > this.realMaxPendingCount) {
            this.realMaxPendingCount = realMaxPendingCount;
        }
    }

    public void recordWaitError(int waitErrorType, int eglCheckResult) {
        if (!waitClientErrorReported) {
            // The trigger index is the number of onAsyncRecord calls so far, for example 12 if the
            // error arrives after twelve draws.
            waitClientErrorTriggerIndex = totalDrawCount;
            // Codes are stored as lowercase hex, so 255 becomes "ff".
            waitClientErrorType = Integer.toHexString(waitErrorType);
            waitClientErrorEglResult = Integer.toHexString(eglCheckResult);
            if (CameraLog.isEnabled()) {
                CameraLog.warn("EncodeOutputReporter", "handleRecord wait error:" + waitClientErrorType + " egl error:" + waitClientErrorEglResult);
            }
            waitClientErrorReported = true;
        }
    }

    public void setSettingMaxPendingCount(long settingMaxPendingCount) {
        this.settingMaxPendingCount = settingMaxPendingCount;
    }

    public void recordFenceError(long waitFenceErrorType, int wrongEglSyncError) {
        if (!fenceErrorReported) {
            fenceErrorTriggerIndex = totalDrawCount;
            // The long variant keeps all 64 bits of the type in hex.
            fenceErrorType = Long.toHexString(waitFenceErrorType);
            fenceErrorEglResult = Integer.toHexString(wrongEglSyncError);
            if (CameraLog.isEnabled()) {
                CameraLog.warn("EncodeOutputReporter", "reportUseFenceError:" + fenceErrorType + " egl error:" + fenceErrorEglResult);
            }
            fenceErrorReported = true;
        }
    }

    public void onAsyncRecord(long renderWorkCost, long waitDrawCost) {
        totalDrawCount++;
        totalDrawCost += renderWorkCost;
        totalWaitDrawCost += waitDrawCost;
        // Every draw counts toward the overall averages; only draws over the threshold also feed
        // the stuck average and the debug log.
        if (isStuck(renderWorkCost)) {
            stuckDrawCount++;
            totalStuckDrawCost += renderWorkCost;
            if (CameraLog.isEnabled()) {
                CameraLog.debug("EncodeOutputReporter", "async record cost time:" + renderWorkCost + " wait time:" + waitDrawCost);
            }
        }
    }

    public void setRecordMode(boolean recordEnabled, boolean recordAsync) {
        this.recordEnabled = recordEnabled;
        this.recordAsync = recordAsync;
    }

    /**
     * Restores every field to its session-start value, and that includes recordEnabled and
     * recordAsync, so setRecordMode takes effect only when it is called after reset.
     */
    public void reset() {
        reported = false;
        startTime = EngineClock.now();
        dropCount = 0;
        realMaxPendingCount = 0;
        settingMaxPendingCount = 0;
        recordStartTime = recordEndTime = 0;
        fenceErrorReported = false;
        fenceErrorType = fenceErrorEglResult = "none";
        fenceErrorTriggerIndex = -1;
        waitClientErrorReported = false;
        waitClientErrorTriggerIndex = -1;
        waitClientErrorType = waitClientErrorEglResult = "none";
        recordEnabled = false;
        recordAsync = false;
        totalDrawCost = 0;
        totalDrawCount = 0;
        totalStuckDrawCost = 0;
        stuckDrawCount = 0;
        totalWaitDrawCost = 0;
    }

    public void markRecordStart() {
        this.recordStartTime = EngineClock.now();
    }

    public void markRecordEnd() {
        this.recordEndTime = EngineClock.now();
    }

    public void report() {
        if (reported) {
            return;
        }
        // The flag is set before the JSON is built, so a JSONException still leaves the session
        // marked as reported and the event is not retried.
        reported = true;
        // Total duration runs from the last reset to now, while record_real_duration below spans
        // markRecordStart to markRecordEnd; EngineClock.toMillis converts both.
        long totalGlRecordTime = EngineClock.toMillis(EngineClock.now() - startTime);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("category", "metric");
            jsonObject.put("name", "camera_sdk_record");
            JSONObject jsonLabel = new JSONObject();
            jsonLabel.put("record_mode", getRecordMode());
            jsonLabel.put("setting_max_pending_count", String.valueOf(settingMaxPendingCount));
            jsonLabel.put("real_max_pending_count", String.valueOf(realMaxPendingCount));
            jsonLabel.put("fence_error_type", fenceErrorType);
            jsonLabel.put("fence_error_egl_check_result", fenceErrorEglResult);
            jsonLabel.put("wait_client_error_type", waitClientErrorType);
            jsonLabel.put("wait_client_error_egl_check_result", waitClientErrorEglResult);
            jsonObject.put("label", jsonLabel);
            JSONObject jsonMetric = new JSONObject();
            jsonMetric.put("fence_error_trigger_index", fenceErrorTriggerIndex);
            jsonMetric.put("wait_client_error_trigger_index", waitClientErrorTriggerIndex);
            jsonMetric.put("drop_count", dropCount);
            jsonMetric.put("record_total_duration", totalGlRecordTime);
            jsonMetric.put("record_real_duration", EngineClock.toMillis(recordEndTime - recordStartTime));
            jsonMetric.put("fence_error", fenceErrorReported ? 1 : 0);
            jsonMetric.put("wait_client_error", waitClientErrorReported ? 1 : 0);
            // Integer averages guarded against division by zero: a draw cost of 1050 over 4 draws
            // gives 262, and no draws give 0.
            jsonMetric.put("avg_draw_cost", totalDrawCount == 0 ? 0 : totalDrawCost / totalDrawCount);
            jsonMetric.put("avg_wait_draw_cost", totalDrawCount == 0 ? 0 : totalWaitDrawCost / totalDrawCount);
            jsonMetric.put("avg_stuck_draw_cost", stuckDrawCount == 0 ? 0 : totalStuckDrawCost / stuckDrawCount);
            jsonMetric.put("total_draw_count", totalDrawCount);
            jsonMetric.put("total_stuck_draw_count", stuckDrawCount);
            jsonObject.put("metric", jsonMetric);
            jsonObject.put("baggage", new JSONObject());
            // Sent as a camera_sdk_operate event, with the metric name passed again as the last
            // argument.
            reporter.report("camera_sdk_operate", jsonObject, "camera_sdk_record");
        } catch (JSONException e) {
            if (CameraLog.isEnabled()) {
                CameraLog.logException("EncodeOutputReporter", e);
            }
        }
    }

    public void increaseDropCount() {
        // Counted since reset and reported as drop_count.
        dropCount++;
    }
}
