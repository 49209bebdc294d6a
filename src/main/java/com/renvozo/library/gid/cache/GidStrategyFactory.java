/*
 * Picks the client that drives GID setup for the calling process: the main process gets a
 * MainSetupClient and any other process gets a SilentClient, both built from the same GidContext.
 */
package com.renvozo.library.gid.cache;

import android.app.Application;

import com.renvozo.library.gid.base.AppUtil;
import com.renvozo.library.gid.base.GidContext;
import com.renvozo.library.gid.base.client.BaseClient;
import com.renvozo.library.gid.base.client.MainSetupClient;
import com.renvozo.library.gid.base.client.SilentClient;
import com.res.ANRTrace;

public class GidStrategyFactory {
    public static BaseClient createGidStrategy(Application application, GidContext gidContext) {
        ANRTrace.enter(49761);
        BaseClient gidSetupControllerBase;

        // Each call runs this check and constructs a fresh client, so nothing is cached between
        // calls.
        boolean isMainProcess = AppUtil.isMainProcess(application);
        if (isMainProcess) {
            gidSetupControllerBase = new MainSetupClient(gidContext);
        } else {
            gidSetupControllerBase = new SilentClient(gidContext);
        }

        ANRTrace.exit(49761);
        return gidSetupControllerBase;
    }
}
