/*
 * Drives gid handling from lifecycle callbacks. On process start, once the context guard passes
 * and the context is local-only, it copies a gid found by the migration helper into storage and
 * then asks GidHelper to refresh if needed. Each foreground event asks for that refresh directly,
 * and background does nothing.
 */
package com.renvozo.library.analytics.gid;

import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.observer.ActivityEvent;
import com.renvozo.library.analytics.observer.ControlLifecycle;
import com.renvozo.library.analytics.observer.Event;
import com.renvozo.library.analytics.storage.StorageKey;
import com.renvozo.library.analytics.app.util.ContextGuard;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

/**
 * GidTrigger 处理 Gid 的初始化逻辑
 *
 */
public class GidTrigger implements ControlLifecycle, ActivityEvent {
    private static final String TAG = "GidTrigger";

    public GidTrigger() {
    }

    @Override
    public void onProcessStart(Event<String> event) {
        ANRTrace.e(52472);
        if (!ContextGuard.checkContext(TAG, "onProcessStart")) {
            ANRTrace.a(52472);
            return;
        }
        TeemoContext context = TeemoContext.getInstance();
        // Both the migration and the process-start refresh run only in this branch; otherwise
        // process start just closes the trace section.
        if (context.isLocalOnly()) {
            // 迁移旧的 gid
            GidInfo info = GidMigrationHelper.migrateGidInfo(context.getContext(), context.getAppKey());
            if (info != null) {
                String binary = info.getBinaryString();
                // Only a non-null migration result is written, in its binary string form, and the
                // write happens before the refresh check.
                context.getStorage().setValue(StorageKey.KEY_GID, binary);
                AnalyticsLog.infoFormat(TAG, "Discover old gid, MigrateGidInfo:%s", info);
            }
            GidHelper.refreshIfNeeded(TeemoContext.getInstance());
        }
        ANRTrace.a(52472);
    }

    @Override
    public void onForeground() {
        ANRTrace.e(52473);
        // Unlike process start, this path skips both the context guard and the local-only check.
        GidHelper.refreshIfNeeded(TeemoContext.getInstance());
        ANRTrace.a(52473);
    }

    @Override
    public void onBackground() {
        ANRTrace.e(52474);
        // Not Required
        ANRTrace.a(52474);
    }
}
