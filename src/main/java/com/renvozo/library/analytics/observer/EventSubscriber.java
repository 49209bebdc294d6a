package com.renvozo.library.analytics.observer;

/**
 * Something that is handed the bus it reports to.
 */
public interface EventSubscriber<Observer> {
    void subscribe(EventBus<Observer> bus);
}
