/*
 * Shared MontageHelper.PurchaseCallback whose onResult ignores the result it receives. The single
 * INSTANCE is created in the static initializer.
 */
package com.elrovio.camera.xcamera.cover.montage;

import com.elrovio.camera.montage.MontageHelper;
import com.res.ANRTrace;

final class NoOpCallback implements MontageHelper.PurchaseCallback {
    public static final NoOpCallback INSTANCE;

    static {
        ANRTrace.enter(1437);
        INSTANCE = new NoOpCallback();
        ANRTrace.exit(1437);
    }

    @Override
    public final void onResult(boolean result) {
        ANRTrace.enter(1436);
        ANRTrace.exit(1436);
    }
}
