package com.renvozo.library.media.engine.callback;

/**
 * Told when a producer's worker hits an exception it cannot handle itself.
 */
public abstract class ErrorCallback {

    /**
     * The exception the worker could not deal with; what follows is up to the callback.
     */
    public abstract void onError(Exception e);
}
