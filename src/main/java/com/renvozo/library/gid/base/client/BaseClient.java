/*
 * Supplies the shared client behaviour: id and status are read from the host's request cache, with
 * the subclass's isMainProcess() choosing which cached GidInfo is used. The init and failure
 * callbacks do nothing.
 */
package com.renvozo.library.gid.base.client;

import androidx.annotation.Nullable;

import com.renvozo.library.gid.base.GidCallback;
import com.renvozo.library.gid.base.GidContext;
import com.renvozo.library.gid.base.status.GidStatus.StatusCallback;

/**
 * A basic implementation of {@link Client}
 */

public abstract class BaseClient implements Client, GidContext.InitCallback {

    final GidContext host;

    public BaseClient(GidContext host) {
        this.host = host;
    }

    @Override
    public void onInit(GidContext host) {
        // do nothing
    }

    @Override
    public void onFailed(String cause) {
        // do nothing
    }

    @Override
    public String getId() {
        return host.getRequestCache().getGidInfo(isMainProcess()).getId();
    }

    @Override
    public int getStatus() {
        return host.getRequestCache().getGidInfo(isMainProcess()).getStatus();
    }

    /**
     * Returns null here, so no status listener exists unless a subclass overrides this;
     * MainSetupClient does.
     */
    @Nullable
    StatusCallback createListener(@Nullable GidCallback callback) {
        return null;
    }

    protected abstract boolean isMainProcess();
}
