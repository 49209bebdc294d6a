/*
 * Adapts IHwbAnalyticsAgent callbacks to the app's FirebaseAgent and AnalyticsAgent2;
 * FirebaseAgent takes its context from AppContext. The two-argument logMtAnalytcisEvent passes
 * null parameters to the three-argument overload, which converts the integer type code to an
 * EventType before logging.
 */
package com.elrovio.statistics;

import android.os.Bundle;

import com.renvozo.hwbusinesskit.core.statistics.IHwbAnalyticsAgent;
import com.renvozo.library.analytics.EventType;

import app.core.context.AppContext;

import java.util.Map;

/**
 * Forwards IHwbAnalyticsAgent callbacks to the app's analytics.
 */
public class HwbAnalyticsAgent implements IHwbAnalyticsAgent {
    @Override
    public void logFirebaseEvent(String s) {
        FirebaseAgent.logEvent(AppContext.getContext(), s);
    }

    @Override
    public void logFirebaseEvent(String s, Bundle bundle) {

    }

    @Override
    public void logMtAnalyticsEvent(String s) {
        AnalyticsAgent2.logSimpleEvent(s);
    }

    @Override
    public void logMtAnalytcisEvent(String eventName, int eventType) {
        logMtAnalytcisEvent(eventName, eventType, null);
    }

    @Override
    public void logMtAnalytcisEvent(String s, int eventType, Map<String, String> map) {
        EventType type;
        // Codes 1, 2 and 4 map to ACTION, DEBUG and IMAGE; any other code, such as 0 or 3, falls
        // back to AUTO.
        switch (eventType) {
            case 1:
                type = EventType.ACTION;
                break;
            case 2:
                type = EventType.DEBUG;
                break;
            case 4:
                type = EventType.IMAGE;
                break;
            default:
                type = EventType.AUTO;
        }
        AnalyticsAgent2.logTypedEvent(s, type, map);
    }

    @Override
    public void logMtAnalyticsEvent(String s, Map<String, String> map) {
        AnalyticsAgent2.logEventInternal(s, map);
    }
}
