/*
 * Collects one run's timings into an ordered string map and logs them through ThrottledCameraLog.
 * onCaptureInit starts the run. recordStep and record store offsets from the run's start in
 * values. start and stop time a named stage in stageStarts and log it at once, and finish logs and
 * clears values. Every change to the shared maps happens under the tracker's lock, while the
 * logging itself runs after the lock is released.
 */
package com.renvozo.library.camera.statistics2.trace;

import android.os.SystemClock;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.util.ThrottledCameraLog;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Times one kind of camera work for the statistics provider: numbered steps since the work began (a capture's
 * steps, the frames' events), and named stages from their start to their end (init, release, render preparing).
 * Each finished stage and each finish hands what was timed to the camera log under this tracker's name; the
 * callers name the same two things under several verbs, which all land here.
 */
public class StatisticsTracker {

    private static final String TAG = "StatisticsTracker";
    private final String name;
    /**
     * Maps each stage name to its start time. A stage started twice keeps only the later start,
     * and stop removes it.
     */
    private final Map<String, Long> stageStarts = new HashMap<>();
    /**
     * Insertion-ordered, so finish logs entries in the order they were first recorded. Recording a
     * key again replaces its value but keeps its place.
     */
    private final Map<String, String> values = new LinkedHashMap<>();
    /**
     * Also set at construction, so steps recorded before any onCaptureInit are timed from when the
     * tracker was made.
     */
    private long beginTime = SystemClock.uptimeMillis();

    public StatisticsTracker(String name) {
        this.name = name;
    }

    /**
     * Starts a new run: steps are timed from now and what an earlier run recorded is dropped.
     */
    public synchronized void onCaptureInit() {
        beginTime = SystemClock.uptimeMillis();
        values.clear();
        stageStarts.clear();
    }

    /**
     * Step number {@code index} named {@code step} was reached: kept as "index_step" with the milliseconds since the
     * run began.
     */
    public synchronized void recordStep(String step, int index) {
        // Example: step "open" at index 2, recorded 35 ms into the run, is kept as "2_open" →
        // "35". The same step and index recorded again overwrites it.
        values.put(index + "_" + step, String.valueOf(SystemClock.uptimeMillis() - beginTime));
    }

    public void markStep(String step, int index) {
        recordStep(step, index);
    }

    public void record(String step, int index) {
        recordStep(step, index);
    }

    public void recordEvent(String step, int index) {
        recordStep(step, index);
    }

    public void markStage(String step, int index) {
        recordStep(step, index);
    }

    /**
     * A one-off event: kept with the milliseconds since the run began.
     */
    public synchronized void record(String event) {
        values.put(event, String.valueOf(SystemClock.uptimeMillis() - beginTime));
    }

    public void mark(String event) {
        record(event);
    }

    public synchronized void start(String stage) {
        stageStarts.put(stage, SystemClock.uptimeMillis());
    }

    /**
     * Ends a started stage and reports its length; a stage that was never started is ignored.
     */
    public void stop(String stage) {
        Map<String, String> report;
        synchronized (this) {
            Long start = stageStarts.remove(stage);
            if (start == null) {
                return;
            }
            report = new HashMap<>();
            report.put(stage, String.valueOf(SystemClock.uptimeMillis() - start));
        }
        // Stage lengths go straight to the log rather than into values, so finish does not repeat
        // them.
        report(report);
    }

    public void startStage(String stage) {
        start(stage);
    }

    public void endStage(String stage) {
        stop(stage);
    }

    public void end(String stage) {
        stop(stage);
    }

    public synchronized void setCaptureSize(int width, int height) {
        values.put("capture_size", width + "x" + height);
    }

    public synchronized void setPreviewSize(int width, int height) {
        values.put("preview_size", width + "x" + height);
    }

    public synchronized void setCaptureTargets(boolean origin, boolean effect) {
        values.put("capture_origin", String.valueOf(origin));
        values.put("capture_effect", String.valueOf(effect));
    }

    public synchronized void setUsePool(boolean usePool) {
        values.put("use_pool", String.valueOf(usePool));
    }

    public void reportAspectRatioSwitch(MTCamera.AspectRatio current, MTCamera.AspectRatio old) {
        Map<String, String> report = new HashMap<>();
        report.put("current_ratio", String.valueOf(current));
        report.put("old_ratio", String.valueOf(old));
        // A null ratio appears as "null" through String.valueOf, and this report bypasses values.
        report(report);
    }

    /**
     * Ends the run: what it recorded is reported once and cleared.
     */
    public void finish() {
        Map<String, String> report;
        synchronized (this) {
            if (values.isEmpty()) {
                return;
            }
            report = new LinkedHashMap<>(values);
            // stageStarts is left alone, so a stage still open across finish can be stopped later;
            // only onCaptureInit clears it. beginTime is kept too, so steps recorded after finish
            // are still timed from the same start.
            values.clear();
        }
        report(report);
    }

    private void report(Map<String, String> report) {
        if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug(TAG, "[StatisticsLog]" + name + ":" + report);
        }
    }
}
