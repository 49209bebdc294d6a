package com.renvozo.library.analytics.observer;

/**
 * Told of tracked events (with their kind's code) and of activity state changes.
 */
public interface InfoEvent {
    void onEventTracked(int code);

    void onStateChanged(int state);
}
