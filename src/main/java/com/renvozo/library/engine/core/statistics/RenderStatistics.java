package com.renvozo.library.engine.core.statistics;

import com.renvozo.library.camera.statistics.event.ApmEventReporter;

public class RenderStatistics {

    public static void setStatistics(ApmEventReporter apmEventReporter) {
    }

    public static Object getStatistics() {
        return null;
    }
}
