/*
 * Extends CoverEventHandler with binding to a CoverGroup and a notice once that group is attached.
 * Its default weight helpers return whatever CoverEventHandlerDefaults returns, which is 0.
 */
package com.elrovio.camera.xcamera.cover;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

public interface CoverGroupListener extends CoverEventHandler {

    void bindGroup(@NonNull CoverGroup group);

    void onGroupAttached(@NonNull CoverGroup group);

    /**
     * Pure delegation to the CoverEventHandler defaults, so changing a default there also changes
     * it here and in CoverLifecycleListener.
     */
    public final class CoverGroupListenerDefaults {

        public final static int defaultBackPressedWeight(CoverGroupListener instance) {
            ANRTrace.begin(14658);
            int weight = CoverEventHandler.CoverEventHandlerDefaults.defaultBackPressedWeight(instance);
            ANRTrace.end(14658);
            return weight;
        }

        public final static int defaultPhysicKeyEventWeight(CoverGroupListener instance) {
            ANRTrace.begin(14659);
            int weight = CoverEventHandler.CoverEventHandlerDefaults.defaultPhysicKeyEventWeight(instance);
            ANRTrace.end(14659);
            return weight;
        }
    }
}
