package com.elrovio.util.common;

/**
 * Hands back the result of an asynchronous lookup or a change of selection.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
