package com.renvozo.library.analytics.core.api;

import com.renvozo.library.analytics.intent.IntentFilterRule;
import com.renvozo.library.analytics.observer.EventSubscriber;
import com.renvozo.library.analytics.observer.InfoEvent;

/**
 * Stores page starts and stops; it tells the info bus of each one it kept.
 */
public interface EventHandler extends EventSubscriber<InfoEvent> {
    /**
     * extras are added to the page event; none may be passed.
     */
    void trackPageStart(String id, IntentFilterRule.RuleEntry... extras);

    void trackPageStop(String id, IntentFilterRule.RuleEntry... extras);
}
