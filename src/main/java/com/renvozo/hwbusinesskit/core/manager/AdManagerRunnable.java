/*
 * Pairs a BaseAdManager with an int so that runDeferred(value) can be passed anywhere a Runnable
 * is accepted.
 */
package com.renvozo.hwbusinesskit.core.manager;

public final class AdManagerRunnable implements Runnable {
    public final BaseAdManager manager;
    public final int value;

    public AdManagerRunnable(BaseAdManager manager, int value) {
        this.manager = manager;
        this.value = value;
    }

    @Override
    public final void run() {
        manager.runDeferred(value);
    }
}
