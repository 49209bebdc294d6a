package com.renvozo.library.analytics.thread;

/**
 * A part that loads its state once, on the SDK's worker thread, before it is used.
 */
public interface InitializableComponent {
    void initialize();

    /**
     * Lets callers tell whether initialize has already loaded the state.
     */
    boolean isInitialized();
}
