package com.renvozo.library.gid.base.proxy;

/**
 * An event's payload as it is handed from one thread or process part to another.
 */
public class EventHolder<T> {
    /**
     * Final, so a holder handed on always carries the value it was built with.
     */
    public final T value;

    public EventHolder(T value) {
        this.value = value;
    }
}
