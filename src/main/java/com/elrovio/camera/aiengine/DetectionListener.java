package com.elrovio.camera.aiengine;

import com.renvozo.mtlab.MTAiInterface.MTHandModule.MTHandResult;
import com.renvozo.mtlab.MTAiInterface.MTSegmentModule.MTSegment;

/**
 * A node that says which detections its effects need (faces, neck, hands and gestures, the
 * segment mask) and takes their results. The AI engine asks through its own names, which lead
 * here: the face, neck and hand flags, and the skin mask as the segment.
 */
public interface DetectionListener extends MTAiFaceReceiver, MTAiNecklaceNodesReceiver, MTAiHandNodesReceiver,
        MTAiSkinMaskReceiver {

    boolean needFaceResult();

    boolean needNeckResult();

    boolean needGestureData();

    boolean needHandResult();

    boolean needSegment();

    void onSegment(MTSegment segment);

    @Override
    void onHandResult(MTHandResult result);

    @Override
    default boolean isFaceEnabled() {
        return needFaceResult();
    }

    @Override
    default boolean isNeckEnabled() {
        return needNeckResult();
    }

    @Override
    default boolean isHandGestureEnabled() {
        return needGestureData();
    }

    @Override
    default boolean isHandPoseEnabled() {
        return needHandResult();
    }

    @Override
    default boolean isSkinMaskEnabled() {
        return needSegment();
    }

    @Override
    default void onSkinSegment(MTSegment segment) {
        onSegment(segment);
    }
}
