/*
 * Hooks gid work onto lifecycle events. On process start, the main process first moves any legacy
 * gid into storage and then refreshes; each return to the foreground refreshes again, and going to
 * the background does nothing.
 */
package com.renvozo.library.gid.cache;

import com.renvozo.library.gid.base.GidContext;
import com.renvozo.library.gid.base.Logger;
import com.renvozo.library.gid.base.proxy.EventHolder;
import com.renvozo.library.gid.base.proxy.AppLifecycleListener;
import com.renvozo.library.gid.base.proxy.ProcessObserver;
import com.renvozo.library.gid.base.storage.StorageKey;
import com.res.ANRTrace;

public class GidTrigger implements ProcessObserver, AppLifecycleListener {
    private static final String TAG = "GidTrigger";

    @Override
    public void onForeground() {
        ANRTrace.enter(49657);
        GidHelper.refresh(GidContext.getInstance());
        ANRTrace.exit(49657);
    }

    @Override
    public void onBackground() {
        ANRTrace.enter(49658);
        ANRTrace.exit(49658);
    }

    /**
     * Other processes skip both the migration and the start-up refresh.
     */
    @Override
    public void onProcessStarted(EventHolder<String> holder) {
        ANRTrace.enter(49656);
        GidContext gidContext = GidContext.getInstance();
        // Only the main process migrates the legacy gid.
        if (gidContext.isMainProcess()) {
            GidInfo migratedInfo = GidMigrationHelper.migrateLegacyInfo(gidContext.getContext(), gidContext.getAppKey());
            if (migratedInfo != null) {
                String migrateGidInfo = migratedInfo.toEncodedString();
                // The migrated record is stored in encoded form under StorageKey.gid, before the
                // refresh call below.
                gidContext.getDataCollector().put(StorageKey.gid, migrateGidInfo);
                Logger.infoFormat(TAG, "Discover old gid, MigrateGidInfo:%s", migratedInfo);
            }
            GidHelper.refresh(GidContext.getInstance());
        }
        ANRTrace.exit(49656);
    }
}
