package com.renvozo.library.optimus.apm;

/**
 * Lets a running upload step be stopped from another thread.
 */
public interface CancelToken {
    /**
     * Called from a thread other than the upload's; the upload learns of it through isCanceled().
     */
    void cancel();

    boolean isCanceled();
}
