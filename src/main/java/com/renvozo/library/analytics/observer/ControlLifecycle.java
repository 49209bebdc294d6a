package com.renvozo.library.analytics.observer;

/**
 * Told once the analytics SDK has started in a process; the event carries the process id.
 */
public interface ControlLifecycle {
    void onProcessStart(Event<String> event);
}
