/*
 * Receives one cloud request's outcome, either the typed result or an error code with its message.
 */
package com.renvozo.mtlab.cloud.callback;

/**
 * The outcome of one cloud request: its result, or an error code with its message.
 */
public interface CloudRequestCallback<T> {

    void onSuccess(T result);

    void onError(int code, String message);
}
