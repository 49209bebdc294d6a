/*
 * Queued task that forwards an event and its parameter map to the sink current at run time, and
 * does nothing if no sink is set.
 */
package com.renvozo.library.analytics.track;

import java.util.Map;

final class MapEventTask implements Runnable {

    final String event;
    final Map paramMap;

    MapEventTask(String event, Map paramMap) {
        this.event = event;
        this.paramMap = paramMap;
    }

    @Override
    public final void run() {
        EventSink sink = AnalyticsManager.getSink(AnalyticsManager.INSTANCE);
        if (sink != null) {
            sink.logEventWithParams(event, paramMap);
        }
    }
}
