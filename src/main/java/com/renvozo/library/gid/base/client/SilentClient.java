/*
 * Client that ignores every switcher change and reads the non-main-process GidInfo from the
 * request cache. It keeps BaseClient's no-op init and failure callbacks and its null status
 * listener.
 */
package com.renvozo.library.gid.base.client;

import com.renvozo.library.gid.base.GidContext;
import com.renvozo.library.analytics.sdk.content.Switcher;

/**
 * A all disable GID {@link Client}
 */

public class SilentClient extends BaseClient {

    public SilentClient(GidContext context) {
        super(context);
    }

    @Override
    public void disableSwitchers(boolean reCheck, Switcher... switchers) {
        // do nothing
    }

    @Override
    public void enableSwitchers(boolean reCheck, Switcher... switchers) {
        // do nothing
    }

    @Override
    protected boolean isMainProcess() {
        return false;
    }

}
