/*
 * Statistics hooks whose bodies are empty: every call returns at once and records or reports
 * nothing.
 */
package com.renvozo.library.rendercore.engine.statistics;

import com.renvozo.library.camera.statistics2.EventReporter;
import com.renvozo.library.rendercore.engine.egl.AbsEglEngine;

public class StatisticsHelper {

    public static void recordDuration(String text, long time) {
    }

    public static void setPauseTracking(boolean enabled, AbsEglEngine absEglEngine, EventReporter eventReporter) {
    }

    /**
     * The Object overload accepts any arguments, null included, and likewise does nothing.
     */
    public static void setPauseTracking(boolean enabled, Object value, Object value2) {
    }
}
