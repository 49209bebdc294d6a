package com.renvozo.library.analytics.observer;

/**
 * Told when the SDK's debug state is published.
 */
public interface LifecycleEvent {
    void onDebugStateChanged(boolean debugEnabled);
}
