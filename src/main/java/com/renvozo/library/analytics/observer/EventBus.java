package com.renvozo.library.analytics.observer;

/**
 * A set of observers of one type; a call on the proxy goes to every observer.
 */
public interface EventBus<Observer> {
    int getObserverCount();

    void addObserver(Observer observer);

    void removeObserver(Observer observer);

    Observer getObserverProxy();
}
