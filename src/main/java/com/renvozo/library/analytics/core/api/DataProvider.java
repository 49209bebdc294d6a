package com.renvozo.library.analytics.core.api;

import com.renvozo.library.analytics.intent.IntentFilterRule;
import com.renvozo.library.analytics.observer.EventSubscriber;
import com.renvozo.library.analytics.observer.InfoEvent;

/**
 * Stores the app's events; it tells the info bus of each event it kept.
 */
public interface DataProvider extends EventSubscriber<InfoEvent> {
    /**
     * The rule carries the event to store.
     */
    void trackEvent(IntentFilterRule rule);
}
