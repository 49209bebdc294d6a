/*
 * One migration step tagged with the version it belongs to; VersionController sorts the steps and
 * runs each one through applyIfNewer.
 */
package com.elrovio.repository;

import androidx.annotation.UiThread;

public abstract class VersionTask {

    private final int version;

    public VersionTask(int version) {
        this.version = version;
    }

    @UiThread
    public abstract void apply();

    public final void applyIfNewer(int oldVersion) {
        // The check is strictly greater than: with a stored 3, a task tagged 3 is skipped and one
        // tagged 4 runs.
        if (version > oldVersion) {
            apply();
        }
    }

    public final int getVersion() {
        return this.version;
    }
}
