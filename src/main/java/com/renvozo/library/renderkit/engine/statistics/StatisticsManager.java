package com.renvozo.library.renderkit.engine.statistics;

import com.renvozo.library.camera.statistics2.CameraStatistics;
import com.renvozo.library.camera.statistics2.trace.StatisticsProvider;

/**
 * The render kit's name for the camera statistics: the provider in use.
 */
public class StatisticsManager {

    /**
     * Returns whatever CameraStatistics.getInstance returns, so both names reach the same
     * provider.
     */
    public static StatisticsProvider getInstance() {
        return CameraStatistics.getInstance();
    }
}
