/*
 * Stores page_start and page_end events (type 4, source 1) with wall-clock and using-time
 * durations. trackPageStart and trackPageStop wrap the page id in an Event on the caller's thread
 * and post a task to AnalyticsExecutor. The start task records the Event's time and usingTime per
 * page id in two maps. The stop task looks them up, removes them and stores the differences. A
 * stop with no recorded start is logged and dropped, and a successful insert notifies the
 * InfoEvent bus set by subscribe.
 */
package com.renvozo.library.analytics.applist;

import com.renvozo.library.analytics.core.api.EventHandler;
import com.renvozo.library.analytics.data.EventInfo;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.observer.Event;
import com.renvozo.library.analytics.observer.EventBus;
import com.renvozo.library.analytics.observer.EventSubscriber;
import com.renvozo.library.analytics.observer.InfoEvent;
import com.renvozo.library.analytics.intent.IntentFilterRule;
import com.renvozo.library.analytics.thread.AnalyticsExecutor;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Map;

public class PageCollector implements EventHandler, EventSubscriber<InfoEvent> {
    private static final String TAG = "PageCollector";
    /**
     * Both maps are keyed by page id and written together, so an id has an entry in each from its
     * start task until its stop task.
     */
    private final Map<String, Long> pageStartTimes = new HashMap<>();
    private final Map<String, Long> pageUsingTimes = new HashMap<>();
    /**
     * Null until subscribe is called, and tasks skip notification until then.
     */
    private EventBus<InfoEvent> listener;

    private class PageStartTask implements Runnable {
        final Event<String> pageId;
        final IntentFilterRule.RuleEntry[] extras;

        PageStartTask(String id, IntentFilterRule.RuleEntry... extras) {
            pageId = new Event<>(id);
            this.extras = extras;
        }

        @Override
        public void run() {
            ANRTrace.e(54246);
            String id = pageId.data;
            long time = pageId.time;
            long usingTime = pageId.usingTime;
            // put overwrites, so a second start for the same id before any stop restarts both
            // measured durations.
            pageStartTimes.put(id, time);
            pageUsingTimes.put(id, usingTime);
            EventInfo.EventInfoBuilder builder = new EventInfo.EventInfoBuilder()
                    .setEventId("page_start")
                    .setTime(time)
                    .setUsingTime(usingTime)
                    .setEventType(4)
                    .setEventSource(1);
            // Caller extras are added before page_id, data_type and using_time.
            if (extras != null) {
                builder.addParams(extras);
            }
            EventInfo info = builder
                    .addParam("page_id", id)
                    .addParam("data_type", "1")
                    .addParam("using_time", Long.toString(usingTime))
                    .build();
            TeemoContext context = TeemoContext.getInstance();
            long ret = EventStoreManager.insertEvent(context.getContext(), info);
            AnalyticsLog.debug(TAG, "Track start page:" + id);

            EventBus<InfoEvent> eventBus = PageCollector.this.listener;
            if (ret > 0 && eventBus != null && eventBus.getObserverCount() > 0) {
                InfoEvent event = (InfoEvent) eventBus.getObserverProxy();
                // Both page tasks report 0 to observers, unlike required rule events in
                // EventCollector.
                event.onEventTracked(0);
            }
            ANRTrace.a(54246);
        }
    }

    private class PageStopTask implements Runnable {
        final Event<String> pageId;
        final IntentFilterRule.RuleEntry[] extras;

        PageStopTask(String id, IntentFilterRule.RuleEntry... extras) {
            pageId = new Event<>(id);
            this.extras = extras;
        }

        @Override
        public void run() {
            ANRTrace.e(54842);
            String id = pageId.data;
            long time = pageId.time;
            long usingTime = pageId.usingTime;
            Long before = pageStartTimes.get(id);
            Long beforeUsingTime = pageUsingTimes.get(id);
            // A stop without a matching start finds no entry and stores nothing.
            if (before == null || beforeUsingTime == null) {
                AnalyticsLog.warn(TAG, "Track page stop warring, before time is null");
                ANRTrace.a(54842);
                return;
            }
            // Entries are removed before the event is built, so a later stop for the same id is
            // rejected by the check above.
            pageStartTimes.remove(id);
            pageUsingTimes.remove(id);
            // A start at time 10000 with usingTime 500 and a stop at 16000 with usingTime 2500
            // give duration 6000 and using_duration 2000.
            EventInfo.EventInfoBuilder builder = new EventInfo.EventInfoBuilder()
                    .setEventId("page_end")
                    .setTime(time)
                    .setUsingTime(usingTime)
                    .setEventType(4)
                    .setEventSource(1)
                    .setDuration(time - before)
                    .setUsingDuration(usingTime - beforeUsingTime);
            if (extras != null) {
                builder.addParams(extras);
            }
            EventInfo info = builder
                    .addParam("page_id", id)
                    .addParam("data_type", "1")
                    .addParam("using_time", Long.toString(usingTime))
                    .addParam("using_duration", Long.toString(usingTime - beforeUsingTime))
                    .build();
            TeemoContext context = TeemoContext.getInstance();
            long ret = EventStoreManager.insertEvent(context.getContext(), info);
            AnalyticsLog.debug(TAG, "Track stop page:" + id);
            EventBus<InfoEvent> eventBus = PageCollector.this.listener;
            if (ret > 0 && eventBus != null && eventBus.getObserverCount() > 0) {
                InfoEvent event = (InfoEvent) eventBus.getObserverProxy();
                event.onEventTracked(0);
            }
            ANRTrace.a(54842);
        }
    }

    @Override
    public void trackPageStop(String id, IntentFilterRule.RuleEntry... extras) {
        ANRTrace.e(54985);
        // Both entry points only post tasks, and the maps are read and written inside the tasks.
        AnalyticsExecutor.getInstance().post(new PageStopTask(id, extras));
        ANRTrace.a(54985);
    }

    @Override
    public void trackPageStart(String id, IntentFilterRule.RuleEntry... extras) {
        ANRTrace.e(54984);
        AnalyticsExecutor.getInstance().post(new PageStartTask(id, extras));
        ANRTrace.a(54984);
    }

    @Override
    public void subscribe(EventBus<InfoEvent> listener) {
        ANRTrace.e(54986);
        this.listener = listener;
        ANRTrace.a(54986);
    }
}
