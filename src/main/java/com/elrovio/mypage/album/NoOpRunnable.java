/*
 * Shared Runnable whose run does nothing, for places that require a callback but need no action.
 */
package com.elrovio.mypage.album;

final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable instance;


    @Override
    public final void run() {
    }

    static {
        NoOpRunnable runnable = new NoOpRunnable();
        instance = runnable;
    }
}
