package com.elrovio.camera.mvp.f;

/**
 * Progress of applying an AR material: the kernel reports the index it has reached, then the end.
 */
public interface IndexCallback {

    void onProgress(int index);

    /** How the kernel's parameter binder reports the index; same as onProgress. */
    default void onIndex(int index) {
        // Forwards to onProgress, so implementers need only onProgress.
        onProgress(index);
    }

    default void onApplied() {
    }

    default void onFinished() {
        // Forwards to onApplied, so overriding onApplied covers both end calls.
        onApplied();
    }
}
