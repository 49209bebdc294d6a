package com.renvozo.hwbusinesskit.core.statistics;

import android.os.Bundle;

import java.util.Map;

/**
 * Where the ad kit sends its statistics: the app's Firebase and its own analytics.
 */
public interface IHwbAnalyticsAgent {
    void logFirebaseEvent(String event);

    void logFirebaseEvent(String event, Bundle params);

    void logMtAnalyticsEvent(String event);

    void logMtAnalyticsEvent(String event, Map<String, String> params);

    /** eventType: 1 action, 2 debug, 3 auto, 4 image. */
    void logMtAnalytcisEvent(String event, int eventType);

    /**
     * eventType uses the same codes as the overload above. Params are string pairs only.
     */
    void logMtAnalytcisEvent(String event, int eventType, Map<String, String> params);
}
