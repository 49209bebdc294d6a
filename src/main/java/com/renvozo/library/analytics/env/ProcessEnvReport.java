/*
 * Reports whether the process runs as 64-bit or 32-bit when a process start event arrives. After
 * the context guard passes, it asks AppUtil for a nullable Boolean and tracks the answer as one
 * analytics event parameter; both exit paths close the ANRTrace section opened on entry.
 */
package com.renvozo.library.analytics.env;

import com.renvozo.library.analytics.AnalyticsSdk;
import com.renvozo.library.analytics.observer.ControlLifecycle;
import com.renvozo.library.analytics.observer.Event;
import com.renvozo.library.analytics.app.util.AppUtil;
import com.renvozo.library.analytics.app.util.ContextGuard;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

/**
 * 该类用于上报环境变量（eg: android 32/64 ...）相关信息
 *
 */
public class ProcessEnvReport implements ControlLifecycle {

    private static final String ENV_INFO_COLLECT = "env_info_collect";
    private static final String ENV_DIGITS = "env_digits";
    private static final String DEFAULT_DIGITS = "0";

    @Override
    public void onProcessStart(Event<String> event) {
        ANRTrace.e(52171);
        if (!ContextGuard.checkContext("ProcessEnvReport", "onProcessStart")) {
            ANRTrace.a(52171);
            return;
        }
        Boolean is64Bit = AppUtil.is64Bit(TeemoContext.getInstance().getContext());
        String information = DEFAULT_DIGITS;
        // A null result keeps the "0" default, so the event is still sent when bitness is unknown;
        // true gives "64" and false gives "32".
        if (is64Bit != null) {
            information = is64Bit ? "64" : "32";
        }
        AnalyticsSdk.trackEventWithParam(ENV_INFO_COLLECT, ENV_DIGITS, information);
        ANRTrace.a(52171);
    }

}
