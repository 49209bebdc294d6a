/*
 * Queued task that looks up the current sink at run time and passes it the bare event name, or
 * drops the event if no sink is set.
 */
package com.renvozo.library.analytics.track;

final class SingleEventTask implements Runnable {

    final String event;

    SingleEventTask(String event) {
        this.event = event;
    }

    @Override
    public final void run() {
        EventSink sink = AnalyticsManager.getSink(AnalyticsManager.INSTANCE);
        if (sink != null) {
            sink.logEvent(event);
        }
    }
}
