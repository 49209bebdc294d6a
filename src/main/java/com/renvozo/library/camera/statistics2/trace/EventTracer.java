/*
 * A contract for tracing a multi-step camera event. Start, open and close bracket it. Steps and
 * items are recorded by name and index, with an optional trace id or time, and beginTrace/endTrace
 * time single keys. report and reportPending hand over label, duration and extra maps. Only start,
 * close and open are abstract. Every other default does nothing or returns false or zero, except
 * clear.
 */
package com.renvozo.library.camera.statistics2.trace;

import java.util.Map;
import org.json.JSONObject;

public interface EventTracer {

    default boolean endEventDefault() {
        return false;
    }

    void start();

    default long recordStepNoTag(String name, int stepIndex) {
        return 0L;
    }

    default long recordStepWithTag(String name, int stepIndex, String traceId) {
        return 0L;
    }

    /**
     * recordStepAt adds a checkStep flag before the trace id; like the other step recorders it
     * returns 0 by default.
     */
    default long recordStep(String name, int stepIndex, String traceId, Long time) {
        return 0L;
    }

    default long recordStepAt(String name, int stepIndex, boolean checkStep, String traceId, Long time) {
        return 0L;
    }

    default long getStepDuration(String name) {
        return 0L;
    }

    default void addPendingKey(String key) {
    }

    default void markPendingFinish() {
    }

    default boolean reportPending(Map<String, String> label, Map<String, Long> metric, Map<String, String> baggage) {
        return false;
    }

    default void resetEvent() {
    }

    default boolean checkStepIndex(int stepIndex) {
        return false;
    }

    void close();

    void open();

    default void setExtData(JSONObject extData) {
    }

    default void setStartIndex(int index) {
    }

    default boolean isStarted() {
        return false;
    }

    default void beginTrace(String key) {
    }

    default long endTrace(String key) {
        return 0L;
    }

    default void reset() {
    }

    /**
     * The maps carry string params, long durations and string violation params; the default
     * reports nothing and returns false.
     */
    default boolean report(Map<String, String> params, Map<String, Long> durationParams, Map<String, String> violationParams) {
        return false;
    }

    default void putParams(JSONObject jsonObject) {
    }

    /**
     * Drops what the current event recorded.
     */
    default void clear() {
        // An implementation that overrides only resetEvent gets clear as well; the camera-state,
        // preview and render tracers replace clear with an empty body.
        resetEvent();
    }

    default void startItem(int itemPos) {
    }

    default boolean isItemStarted(int itemPos) {
        return false;
    }

    default long endItemWithInfo(String key, int itemPos, String stepInfo) {
        return 0L;
    }

    default long endItem(String key, int itemPos) {
        return 0L;
    }

    default long endItemAt(String key, int itemPos, String stepInfo, Long timeStamp) {
        return 0L;
    }

    default long endItemWithResult(String key, int itemPos, boolean success, String stepInfo, Long timeStamp) {
        return 0L;
    }
}
