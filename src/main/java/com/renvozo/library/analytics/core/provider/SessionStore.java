package com.renvozo.library.analytics.core.provider;

/**
 * Where sessions are kept: a new session's row, and updates of it by its start time.
 */
interface SessionStore {
    long insertSession(String session);

    /**
     * startTime picks the row, so it must equal the time the session was inserted with.
     */
    long updateSession(long startTime, String session);
}
