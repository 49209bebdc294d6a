/*
 * Combines the group listener callbacks with the AndroidX LifecycleObserver marker and adds
 * preview geometry callbacks. They report the preview scale, a focus rectangle given together with
 * the preview rectangle, and the preview rectangle with a scale factor. Its default weight helpers
 * pass through CoverGroupListenerDefaults to CoverEventHandlerDefaults, ending at 0.
 */
package com.elrovio.camera.xcamera.cover;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;

import com.res.ANRTrace;

public interface CoverLifecycleListener extends CoverGroupListener, LifecycleObserver {

    void onPreviewScaleChanged(float width, float height);

    void onFocusAreaChanged(@NonNull Rect previewRect, @NonNull Rect rect);

    void onPreviewRectChanged(@NonNull Rect rect, float scale);

    /**
     * Each helper goes through two levels of delegation, so all three interfaces report the same
     * default weight.
     */
    public final class CoverLifecycleListenerDefaults {

        public final static int defaultBackPressedWeight(CoverLifecycleListener instance) {
            ANRTrace.begin(24491);
            int weight = CoverGroupListener.CoverGroupListenerDefaults.defaultBackPressedWeight(instance);
            ANRTrace.end(24491);
            return weight;
        }

        public final static int defaultPhysicKeyEventWeight(CoverLifecycleListener instance) {
            ANRTrace.begin(24492);
            int weight = CoverGroupListener.CoverGroupListenerDefaults.defaultPhysicKeyEventWeight(instance);
            ANRTrace.end(24492);
            return weight;
        }
    }
}
