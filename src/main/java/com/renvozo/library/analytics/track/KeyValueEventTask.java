/*
 * Queued task that reads the current sink when it runs, not when it is created, and hands it the
 * event with its single key-value pair; with no sink, the event is dropped.
 */
package com.renvozo.library.analytics.track;

final class KeyValueEventTask implements Runnable {

    final String event;
    final String key;
    final String value;

    KeyValueEventTask(String event, String key, String value) {
        this.event = event;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        EventSink sink = AnalyticsManager.getSink(AnalyticsManager.INSTANCE);
        if (sink != null) {
            sink.logEventWithParam(event, key, value);
        }
    }
}
