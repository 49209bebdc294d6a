/*
 * Turns each tracked IntentFilterRule into a stored event. trackEvent wraps the rule in an Event
 * on the caller's thread and posts an EventTrackTask to AnalyticsExecutor. The task drops debug
 * events the cloud control does not allow, builds an EventInfo from the rule's fields and usable
 * parameter entries, and inserts it. On a positive insert result it notifies the InfoEvent bus
 * handed to subscribe.
 */
package com.renvozo.library.analytics.applist;

import android.text.TextUtils;

import com.renvozo.library.analytics.core.api.DataProvider;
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

public class EventCollector implements DataProvider, EventSubscriber<InfoEvent> {
    private static final String TAG = "EventCollector";
    /**
     * Set by subscribe and read by tasks on the executor; while it is null, stored events trigger
     * no notification.
     */
    private EventBus<InfoEvent> listener;

    private class EventTrackTask implements Runnable {
        Event<IntentFilterRule> eventData;

        EventTrackTask(IntentFilterRule rule) {
            // The Event is built here, on the caller's thread, and its time field becomes the
            // stored event time.
            eventData = new Event<>(rule);
        }

        @Override
        public void run() {
            ANRTrace.e(54545);
            TeemoContext context = TeemoContext.getInstance();
            // Debug events (type 2) are only stored when the cloud control lists them.
            if (!(eventData.data.type != 2 || context.getTracker().isDebugEventAllowed(eventData.data.name))) {
                AnalyticsLog.infoFormat(TAG, "Disallow track debug event:%s", eventData.data.name);
                ANRTrace.a(54545);
                return;
            }
            EventInfo.EventInfoBuilder builder = new EventInfo.EventInfoBuilder()
                    .setEventId(eventData.data.name)
                    .setTime(eventData.time)
                    .setEventType(eventData.data.type)
                    .setEventSource(eventData.data.subtype)
                    .setDuration(eventData.data.timestamp);
            IntentFilterRule.RuleEntry[] rules = eventData.data.rules;
            if (rules != null && rules.length > 0) {
                for (IntentFilterRule.RuleEntry entry : rules) {
                    // Null entries and entries with an empty key or value are skipped one by one,
                    // and the rest are still added.
                    if (!(entry == null || TextUtils.isEmpty(entry.key) || TextUtils.isEmpty(entry.value))) {
                        builder.addParam(entry.key, entry.value);
                    }
                }
            }
            // Starting at 0 means a failure in build or insertEvent leaves ret non-positive, so no
            // notification is sent.
            long ret = 0;
            try {
                EventInfo info = builder.build();
                ret = EventStoreManager.insertEvent(context.getContext(), info);
                AnalyticsLog.debugFormat(TAG, "event added: %s, ret=%d", info.toString(), ret);
            } catch (Exception e) {
                e.printStackTrace();
            }
            EventBus<InfoEvent> eventBus = EventCollector.this.listener;
            if (ret > 0 && eventBus != null && eventBus.getObserverCount() > 0) {
                InfoEvent event = (InfoEvent) eventBus.getObserverProxy();
                // Observers get 103 for rules whose isRequired is true and 0 otherwise.
                event.onEventTracked(eventData.data.isRequired() ? 103 : 0);
            }
            ANRTrace.a(54545);
        }
    }

    @Override
    public void trackEvent(IntentFilterRule rule) {
        ANRTrace.e(54944);
        AnalyticsExecutor.getInstance().post(new EventTrackTask(rule));
        ANRTrace.a(54944);
    }

    @Override
    public void subscribe(EventBus<InfoEvent> listener) {
        ANRTrace.e(54945);
        this.listener = listener;
        ANRTrace.a(54945);
    }
}
