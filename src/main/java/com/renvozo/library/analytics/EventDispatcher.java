/*
 * Passes an event callback to the SDK's current agent, installing it only when that agent is a
 * SetupMainClient.
 */
package com.renvozo.library.analytics;

import com.renvozo.library.analytics.remote.Agent;
import com.res.ANRTrace;

public class EventDispatcher {

    public static void dispatch(EventCallback digestField) {
        ANRTrace.e(52249);
        Agent agent = AnalyticsSdk.getAgent();
        // Any other agent type, or a null agent, fails this check, so the callback is silently
        // dropped.
        if (agent instanceof SetupMainClient) {
            ((SetupMainClient) agent).setEventCallback(digestField);
        }
        ANRTrace.a(52249);
    }
}
