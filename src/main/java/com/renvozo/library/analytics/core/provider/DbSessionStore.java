/*
 * Stores session rows through EventStoreManager with the context held by TeemoContext; both calls
 * return 0 without touching storage when no TeemoContext instance exists, which AppAnalyzerImpl
 * treats as a failed insert.
 */
package com.renvozo.library.analytics.core.provider;

import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;

class DbSessionStore implements SessionStore {
    @Override
    public long insertSession(String session) {
        TeemoContext teemoContext = TeemoContext.getInstance();
        if (teemoContext == null) {
            return 0;
        }
        return EventStoreManager.insertSession(teemoContext.getContext(), session);
    }

    @Override
    public long updateSession(long startTime, String session) {
        TeemoContext teemoContext = TeemoContext.getInstance();
        if (teemoContext == null) {
            return 0L;
        }
        return EventStoreManager.updateSessionValue(teemoContext.getContext(), startTime, session);
    }
}
