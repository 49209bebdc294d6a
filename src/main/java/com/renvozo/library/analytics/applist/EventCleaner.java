/*
 * When the process starts, deletes the events EventStoreManager counts as overflow and, if any
 * were removed, stores one log_delete event (type 3, source 1) whose cnt parameter holds the
 * count. It runs on the calling thread and returns quietly when the context guard fails or
 * TeemoContext is missing.
 */
package com.renvozo.library.analytics.applist;

import com.renvozo.library.analytics.data.EventInfo;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.observer.ControlLifecycle;
import com.renvozo.library.analytics.observer.Event;
import com.renvozo.library.analytics.app.util.ContextGuard;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.res.ANRTrace;

public class EventCleaner implements ControlLifecycle {
    private static final String TAG = "EventCleaner";

    @Override
    public void onProcessStart(Event<String> event) {
        ANRTrace.e(54278);
        if (!ContextGuard.checkContext(TAG, "onProcessStart")) {
            ANRTrace.a(54278);
            return;
        }
        TeemoContext context = TeemoContext.getInstance();
        if (context == null) {
            ANRTrace.a(54278);
            return;
        }
        int delCount = EventStoreManager.deleteOverflowEvents(context.getContext());
        // A count below 1 records nothing, so log_delete appears only after real deletions; 5
        // removed rows give cnt "5".
        if (delCount < 1) {
            ANRTrace.a(54278);
            return;
        }
        EventInfo info = new EventInfo.EventInfoBuilder()
                .setEventId("log_delete")
                .setTime(System.currentTimeMillis())
                .setEventType(3)
                .setEventSource(1)
                .addParam("cnt", String.valueOf(delCount))
                .build();
        EventStoreManager.insertEvent(context.getContext(), info);
        AnalyticsLog.info(TAG, "Clear event size:" + delCount);
        ANRTrace.a(54278);
    }
}
