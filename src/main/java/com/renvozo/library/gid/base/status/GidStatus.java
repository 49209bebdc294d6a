package com.renvozo.library.gid.base.status;

import com.renvozo.library.gid.base.api.provider.StatusInfo;

/**
 * Listening to gid changes.
 */
public final class GidStatus {
    /**
     * Private: the class only holds the StatusCallback type, never instances.
     */
    private GidStatus() {
    }

    /** Told of each new gid info (null when it was cleared). */
    public interface StatusCallback {
        void onStatusChanged(StatusInfo info);
    }
}
