package com.renvozo.library.camera.statistics.event;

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
}
