/*
 * When run, passes the hide callback to the fragment's slideOutPanel; posting this Runnable defers
 * the slide-out, and the callback is handed on, not invoked here.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Slides the panel out, then runs the hide callback.
 */
final class CallbackRunnable implements Runnable {
    private final ArSearchFragment fragment;
    private final Function0<Unit> callback;

    CallbackRunnable(ArSearchFragment fragment, Function0<Unit> callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void run() {
        fragment.slideOutPanel(callback);
    }
}
