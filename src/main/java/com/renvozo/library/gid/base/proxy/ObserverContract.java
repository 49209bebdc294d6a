package com.renvozo.library.gid.base.proxy;

/**
 * A set of observers of one type; the proxy passes each call on to every observer.
 */
public interface ObserverContract<Observer> {
    int count();

    void addObserver(Observer observer);

    void removeObserver(Observer observer);

    /**
     * One object of the observer type that passes each call on to every observer.
     */
    Observer getProxy();
}
