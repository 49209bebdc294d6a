/*
 * Checks that the TeemoContext singleton exists and, when it is null, records the failure as an
 * analytics event that carries an error message and the caller's stack trace.
 */
package com.renvozo.library.analytics.app.util;

import androidx.annotation.RestrictTo;
import androidx.annotation.RestrictTo.Scope;

import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.applist.EventCollector;
import com.renvozo.library.analytics.intent.IntentFilterRule;

@RestrictTo(Scope.LIBRARY_GROUP)
public final class ContextGuard {

    /**
     * Check if context is created.
     * @return Tells whether context is valid.
     */
    public static boolean checkContext(String className, String method) {
        TeemoContext context = TeemoContext.getInstance();
        if (context == null) {
            // The message names the caller, for example className Foo and method bar give
            // "Foo.bar: TeemoContext.instance() == null".
            reportContextNull(className + "." + method + ": TeemoContext.instance() == null");
        }
        return context != null;
    }

    /**
     * Report runtime error of context null here.
     */
    public static void reportError(String error) {
        reportContextNull(error);
    }

    private static void reportContextNull(String error) {
        EventCollector collector = new EventCollector();
        // Each report builds a new EventCollector and tracks one event named exp_context_null with
        // two entries, error_info holding the message and detail holding the caller's stack trace.
        collector.trackEvent(new IntentFilterRule(
                5,
                1,
                "exp_context_null",
                0L,
                0,
                new IntentFilterRule.RuleEntry("error_info", error),
                new IntentFilterRule.RuleEntry("detail", StackTraceUtil.getCallerStackTrace())));
    }
}
