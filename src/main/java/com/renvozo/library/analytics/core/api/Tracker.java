package com.renvozo.library.analytics.core.api;

import java.util.Set;

/**
 * The collector's cloud-controlled settings, each with the default to use when none was sent.
 */
public interface Tracker {
    /**
     * Each getter returns its argument when the settings carry no value, so callers pass their own
     * default.
     */
    int getSessionTime(int defSessionTime);

    int getUploadTime(int defUploadTime);

    int getUploadNumber(int defUploadNumber);

    boolean isDebugEventAllowed(String eventId);

    boolean isAppListEnabled();

    Set<String> getAppBlackList();

    Set<String> getAppWhiteList();

    int getTraceInfoNum(int defValue);
}
