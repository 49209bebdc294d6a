package com.renvozo.library.analytics.activity2;

import com.renvozo.library.analytics.intent.IntentFilterRule;

/**
 * An activity that adds its own parameters to its page start and page stop events.
 */
public interface PageParamsProvider {
    /**
     * Entries added to this activity's page start event.
     */
    IntentFilterRule.RuleEntry[] getStartParams();

    IntentFilterRule.RuleEntry[] getStopParams();
}
