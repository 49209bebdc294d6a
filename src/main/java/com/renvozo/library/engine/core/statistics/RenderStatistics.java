package com.renvozo.library.engine.core.statistics;

import com.renvozo.library.camera.statistics.event.ApmEventReporter;
import com.renvozo.library.engine.core.statistics.data.StatisticsData;

/**
 * The render statistics shared by the camera's parts: the camera's data (its API version) and
 * the APM reporter the camera statistics set up.
 */
public class RenderStatistics {
    /**
     * One instance for the process, made when the class loads.
     */
    private static final RenderStatistics STATISTICS = new RenderStatistics();

    private final StatisticsData cameraData = new StatisticsData();
    /**
     * Volatile, so a reporter set by setStatistics on one thread is seen by others without
     * locking.
     */
    private volatile ApmEventReporter reporter;

    public static void setStatistics(ApmEventReporter apmEventReporter) {
        STATISTICS.reporter = apmEventReporter;
    }

    public static RenderStatistics getStatistics() {
        return STATISTICS;
    }

    public StatisticsData getCameraData() {
        return cameraData;
    }
}
