/*
 * Two-method callback interface; implementers supply both, keyed by the session id string.
 */
package com.renvozo.library.analytics;

/**
 * Told when an analytics session starts or ends, with the session's id.
 */
public interface SessionListener {
    void onSessionStart(String sessionId);

    void onSessionEnd(String sessionId);
}
