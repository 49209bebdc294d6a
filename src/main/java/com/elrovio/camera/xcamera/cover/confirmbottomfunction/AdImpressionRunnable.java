/*
 * A stateless runnable, reached through one shared static instance, that records a single
 * impression event to two analytics services in turn.
 */
package com.elrovio.camera.xcamera.cover.confirmbottomfunction;

import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.FirebaseAgent;
import com.res.ANRTrace;

import app.core.context.AppContext;

final class AdImpressionRunnable implements Runnable {
    public static final AdImpressionRunnable INSTANCE;

    static {
        ANRTrace.e(6795);
        INSTANCE = new AdImpressionRunnable();
        ANRTrace.a(6795);
    }

    @Override
    public final void run() {
        ANRTrace.e(6794);
        // The same event name, parameter key and fixed source value go to both services, so the
        // two reports match.
        AnalyticsAgent2.logSingleParamEvent("ad_ai_beauty_imp", "source", "\u81ea\u62cd");
        FirebaseAgent.logEventWithParam(AppContext.getContext(), "ad_ai_beauty_imp", "source", "\u81ea\u62cd");
        ANRTrace.a(6794);
    }
}
