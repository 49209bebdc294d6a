package com.renvozo.library.camera.statistics.event;

import com.renvozo.library.renderarch.arch.input.camerainput.FpsSampler;

import java.util.Map;

public interface EventSession {

    void prepare();

    void setEventsEnabled(boolean enabled);

    void setEnabled(boolean enabled);

    boolean isEnabled();

    boolean canSample();

    void endEventNow(String text);

    boolean isActive();

    void startEvent(String text);

    void removeStartTime(String text);

    void removeDuration(String text);

    void getDuration(String text);

    boolean shouldReport();

    boolean collectOpened();

    boolean collectEventOpened();

    Long getStartTime(String text);

    void recordTimeout(String text, long time);

    long markEnd(String text, long time);

    void recordStepDurations(Map<String,Long> map);

    void markStart(String text);

    long getElapsedTime(String text);

    boolean isRecording();

    void finish();

    Map<String, FpsSampler.AnalysisEntity> getEntities();

    Map<String, FpsSampler.AnalysisEntity> copyEntities();

    void clearStartTime(String modelKey);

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
