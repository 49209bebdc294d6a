/*
 * Turns page lifecycle events into stored "page_start" and "page_end" events. onStart records the
 * start wall time and using time under the event's flags value, and onStop reads and removes them
 * to compute durations before inserting the end event through EventStoreManager. A page is paired
 * by that flags value, so a stop matches the most recent start with the same value. Create and
 * destroy callbacks reach methods with empty bodies.
 */
package com.renvozo.library.analytics.activity;

import android.text.TextUtils;
import android.util.SparseArray;

import com.renvozo.library.analytics.data.EventInfo;
import com.renvozo.library.analytics.core.data.ListenerList;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.observer.Event;
import com.renvozo.library.analytics.intent.IntentSignature;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.res.ANRTrace;

/**
 * Records page start and page end events of activities.
 *
 */
public class ActivityPageInscriber implements ListenerList {
    private static final String TAG = "ActivityPageInscriber";
    /**
     * Start wall time per page, keyed by event.data.flags; written by trackPageStart and removed
     * by trackPageStop.
     */
    private final SparseArray<Long> startTimes = new SparseArray<Long>();
    /**
     * Start using time per page, with the same key and lifetime as startTimes.
     */
    private final SparseArray<Long> startElapsedTimes = new SparseArray<Long>();

    public ActivityPageInscriber() {
        super();
    }

    public void handlePageCreate(Event<IntentSignature> event) {
        ANRTrace.e(52132);
        ANRTrace.a(52132);
    }

    public void handlePageDestroy(Event<IntentSignature> event) {
        ANRTrace.e(52135);
        ANRTrace.a(52135);
    }

    /**
     * Record page stop event.
     *
     * @param event
     *         The track event.
     */
    public void trackPageStop(Event<IntentSignature> event) {
        ANRTrace.e(52134);
        String pageId = event.data.tag;
        // Events with no page id are dropped without touching the start maps.
        if (TextUtils.isEmpty(pageId)) {
            ANRTrace.a(52134);
            return;
        }
        int hashcode = event.data.flags;
        // A missing start defaults to the stop event's own time, giving a duration of zero.
        // Example: start at 1000 and stop at 4000 gives a duration of 3000.
        long startTime = startTimes.get(hashcode, event.time);
        long startUsingTime = startElapsedTimes.get(hashcode, event.usingTime);
        // Entries are removed after reading, so a second stop for the same key falls back to zero
        // durations.
        startTimes.remove(hashcode);
        startElapsedTimes.remove(hashcode);
        EventInfo.EventInfoBuilder builder = new EventInfo.EventInfoBuilder().setEventId("page_end")
                .setTime(event.time).setUsingTime(event.usingTime)
                .setEventType(4).setEventSource(1).setDuration(event.time - startTime)
                .setUsingDuration(event.usingTime - startUsingTime);
        // The stop event takes its extra params from excludeRules, while the start event uses
        // includeRules.
        if (event.data.excludeRules != null) {
            builder.addParams(event.data.excludeRules);
        }
        EventInfo pageEnd = builder.addParam("page_id", pageId).addParam("data_type", "0")
                .addParam("using_time", Long.toString(event.usingTime))
                .addParam("using_duration", Long.toString(event.usingTime - startUsingTime)).build();
        EventStoreManager.insertEvent(TeemoContext.getInstance().getContext(), pageEnd);
        AnalyticsLog.debug(TAG, "Track stop page:" + pageId);
        ANRTrace.a(52134);
    }

    /**
     * Record page start event.
     *
     * @param event
     *         The track event.
     */
    public void trackPageStart(Event<IntentSignature> event) {
        ANRTrace.e(52133);
        String pageId = event.data.tag;
        if (TextUtils.isEmpty(pageId)) {
            ANRTrace.a(52133);
            return;
        }
        EventInfo.EventInfoBuilder builder = new EventInfo.EventInfoBuilder().setEventId("page_start")
                .setTime(event.time)
                .setUsingTime(event.usingTime).setEventType(4).setEventSource(1);
        if (event.data.includeRules != null) {
            builder.addParams(event.data.includeRules);
        }
        EventInfo pageStart = builder.addParam("page_id", pageId).addParam("data_type", "0")
                .addParam("using_time", Long.toString(event.usingTime)).build();
        // Stored after the event is built; a later start with the same key overwrites an unmatched
        // earlier one.
        startTimes.put(event.data.flags, event.time);
        startElapsedTimes.put(event.data.flags, event.usingTime);
        EventStoreManager.insertEvent(TeemoContext.getInstance().getContext(), pageStart);
        AnalyticsLog.debug(TAG, "Track start page:" + pageId);
        ANRTrace.a(52133);
    }

    /**
     * The ListenerList callbacks cast their argument to Event<IntentSignature>, so any other type
     * throws ClassCastException.
     */
    @Override
    public void onStart(Object arg) {
        ANRTrace.e(52138);
        trackPageStart((Event<IntentSignature>) arg);
        ANRTrace.a(52138);
    }

    @Override
    public void onStop(Object arg) {
        ANRTrace.e(52137);
        trackPageStop((Event<IntentSignature>) arg);
        ANRTrace.a(52137);
    }

    @Override
    public void onDestroy(Object arg) {
        ANRTrace.e(52136);
        handlePageDestroy((Event<IntentSignature>) arg);
        ANRTrace.a(52136);
    }

    @Override
    public void create(Object arg) {
        ANRTrace.e(52139);
        handlePageCreate((Event<IntentSignature>) arg);
        ANRTrace.a(52139);
    }
}
