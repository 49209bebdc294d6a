package com.renvozo.library.gid.base.store;

/**
 * Receives the activity lifecycle events of a process, to pass them on to the main process.
 */
public interface DataCache<Event> {
    /**
     * One method per lifecycle step of an activity: create, start, stop, destroy.
     */
    void create(Event event);

    void onStart(Event event);

    void onStop(Event event);

    void onDestroy(Event event);
}
