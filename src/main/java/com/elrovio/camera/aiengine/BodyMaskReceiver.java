package com.elrovio.camera.aiengine;

import com.renvozo.mtlab.MTAiInterface.MTSegmentModule.MTSegment;

/**
 * A node that wants the body mask, under the names the camera's result dispatcher gives it; the
 * AI engine's body-mask calls lead to them.
 */
public interface BodyMaskReceiver extends MTAiBodyMaskReceiver {

    boolean needBodyMask();

    void onBodyMask(MTSegment result);

    @Override
    default boolean isBodyMaskEnabled() {
        return needBodyMask();
    }

    @Override
    default void onBodySegment(MTSegment segment) {
        onBodyMask(segment);
    }
}
