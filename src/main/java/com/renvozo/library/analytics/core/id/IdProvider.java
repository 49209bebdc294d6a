package com.renvozo.library.analytics.core.id;

import com.renvozo.library.analytics.sdk.content.TeemoContext;

/**
 * The device's gid as the analytics SDK sees it: who supplies it and who hears of its changes.
 */
public interface IdProvider {

    /** A gid and its status (as the gid server reported it). */
    interface IdInfo {
        String getId();

        int getStatus();
    }

    /** Supplies the current gid info; with refresh, it may start an update too. */
    interface GidProvider {
        IdInfo provide(TeemoContext context, boolean refresh);
    }

    /** Told when a new gid info was stored (null when it was cleared). */
    interface GidListener {
        void onChanged(IdInfo info);
    }
}
