/*
 * Runs the parameter migration when a process starts, but only after ContextGuard accepts the
 * context and only when TeemoContext is local-only with GDPR disabled.
 */
package com.renvozo.library.analytics.migration;

import com.renvozo.library.analytics.observer.ControlLifecycle;
import com.renvozo.library.analytics.observer.Event;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.app.util.ContextGuard;
import com.res.ANRTrace;

/**
 * 参数迁移
 */
public class ParamsMigrationListener implements ControlLifecycle {

    @Override
    public void onProcessStart(Event<String> event) {
        ANRTrace.begin(54121);
        if (!ContextGuard.checkContext("AnalyticsMigrationParamsHelper", "onProcessStart")) {
            ANRTrace.end(54121);
            return;
        }

        TeemoContext context = TeemoContext.getInstance();

        // Both conditions must hold, local-only mode and GDPR off; otherwise nothing is migrated.
        if (!(context.isLocalOnly() && !context.isGdprEnabled())) {
            ANRTrace.end(54121);
            return;
        }

        ParamsMigrationHelper.migrateParams(context);
        ANRTrace.end(54121);
    }
}
