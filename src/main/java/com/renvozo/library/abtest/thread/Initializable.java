package com.renvozo.library.abtest.thread;

/**
 * A part that loads its state once, on a worker thread, before it is used.
 */
public interface Initializable {
    /**
     * This loads the state, so it must run before any reads.
     */
    void init();

    boolean isInitialized();
}
