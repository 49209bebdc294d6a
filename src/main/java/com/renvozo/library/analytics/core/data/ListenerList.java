package com.renvozo.library.analytics.core.data;

/**
 * Hears an activity's lifecycle steps (implementers taking it raw cast the event themselves).
 */
public interface ListenerList<E> {
    void create(E event);

    void onStart(E event);

    void onStop(E event);

    void onDestroy(E event);
}
