package com.elrovio.widget;

import com.elrovio.beautyplus.router.RouterEntity;

/**
 * Main-thread task that hands a router entity the ad page opened to the operation ad dialog.
 */
public final class SubscriptionRunnable implements Runnable {

    /**
     * Both fields are fixed at construction; the entity is passed on as given.
     */
    public final OperateAdDialog dialog;
    public final RouterEntity entity;

    public SubscriptionRunnable(OperateAdDialog dialog, RouterEntity entity) {
        this.dialog = dialog;
        this.entity = entity;
    }

    @Override
    public final void run() {
        dialog.onEntityClick(entity);
    }
}
