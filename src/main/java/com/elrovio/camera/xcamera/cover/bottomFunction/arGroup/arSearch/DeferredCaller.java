/*
 * Wraps an ArSearchFragment so that running it calls the fragment's onRequestSearchFocus; it holds
 * no other state.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

public final class DeferredCaller implements Runnable {
    public final ArSearchFragment target;

    public DeferredCaller(ArSearchFragment target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.onRequestSearchFocus();
    }
}
