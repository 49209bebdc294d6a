package com.renvozo.hubble.report;

/**
 * The outcome of warming up a connection to one host (Hubble.buildConnectionsWithCallback): the
 * host, and the error when it failed.
 */
public interface ConnectionCallback {

    void onResult(boolean success, String host, Throwable error);

    /**
     * Takes the error as an Exception and forwards it to onResult, so implementers need only write
     * onResult.
     */
    default void onComplete(boolean success, String host, Exception error) {
        onResult(success, host, error);
    }
}
