package com.renvozo.library.gid.base.proxy;

/**
 * Something that is handed the observer set it reports to.
 */
public interface HolderBinder<Observer> {
    /**
     * Receives the observer set this object reports its events to.
     */
    void bindHolder(ObserverContract<Observer> holder);
}
