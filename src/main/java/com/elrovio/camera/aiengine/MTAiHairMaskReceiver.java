package com.elrovio.camera.aiengine;

import com.renvozo.mtlab.MTAiInterface.MTSegmentModule.MTSegment;

/** Takes the hair mask the render engine segments on each frame's texture. */
public interface MTAiHairMaskReceiver extends AiNodesReceiver {

    boolean isHairMaskEnabled();

    void onHairSegment(MTSegment segment);
}
