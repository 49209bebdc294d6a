/*
 * Times camera events per key. markStart or markStartAt records a start under a key, markEnd or
 * markEndAt closes it and returns a long, and getTotalTime reads what has accumulated. Among the
 * defaults, getDuration returns getTotalTime and markEnd(String, long) forwards to markEndAt.
 * Every other default does nothing or answers false or zero, so an implementation must supply only
 * the abstract members. prepare, setEnabled and setSampling set it up.
 */
package com.renvozo.library.camera.statistics.event;

import com.renvozo.library.renderarch.arch.input.camerainput.FpsSampler;

import java.util.Map;

public interface EventSession {

    void prepare();

    default void setEventsEnabled(boolean enabled) {
    }

    void setEnabled(boolean enabled);

    boolean isEnabled();

    default boolean canSample() {
        return false;
    }

    default void endEventNow(String text) {
    }

    default boolean isActive() {
        return false;
    }

    default void startEvent(String text) {
    }

    default void removeStartTime(String text) {
    }

    default void removeDuration(String text) {
    }

    /**
     * The time recorded so far under the key.
     */
    default long getDuration(String text) {
        return getTotalTime(text);
    }

    boolean shouldReport();

    default boolean collectOpened() {
        return false;
    }

    default boolean collectEventOpened() {
        return false;
    }

    Long getStartTime(String text);

    default void recordTimeout(String text, long time) {
    }

    /**
     * This overload differs from markEnd(String) only by its time argument; the primitive long is
     * boxed into the Long that markEndAt takes.
     */
    default long markEnd(String text, long time) {
        return markEndAt(text, time);
    }

    default void recordStepDurations(Map<String,Long> map) {
    }

    void markStart(String text);

    default long getElapsedTime(String text) {
        return 0L;
    }

    boolean isRecording();

    void finish();

    Map<String, FpsSampler.AnalysisEntity> getEntities();

    Map<String, FpsSampler.AnalysisEntity> copyEntities();

    void clearStartTime(String modelKey);

    /**
     * The time is a boxed Long, so callers can pass null.
     */
    void markStartAt(String modelKey, Long time);

    long markEndAt(String modelKey, Long time);

    long markEnd(String modelKey);

    void recordTimeConsuming(Map<String, Long> timeDeltas);

    void recordError(String modelKey, long timeConsuming);

    void clearEvent(String modelKey);

    long getTotalTime(String modelKey);

    void setSampling(boolean isSampling);

    void reset();
}
