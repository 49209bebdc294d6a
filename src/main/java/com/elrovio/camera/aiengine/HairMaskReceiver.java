package com.elrovio.camera.aiengine;

import com.renvozo.mtlab.MTAiInterface.MTSegmentModule.MTSegment;

/**
 * A node that wants the hair mask, under the names the camera's result dispatcher gives it; the
 * AI engine's hair-mask calls lead to them.
 */
public interface HairMaskReceiver extends MTAiHairMaskReceiver {

    boolean needHairMask();

    void onHairMask(MTSegment result);

    @Override
    default boolean isHairMaskEnabled() {
        return needHairMask();
    }

    @Override
    default void onHairSegment(MTSegment segment) {
        onHairMask(segment);
    }
}
