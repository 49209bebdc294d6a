package com.elrovio.camera.aiengine;

import com.renvozo.mtlab.MTAiInterface.MTSegmentModule.MTSegment;

/** Takes the body mask the render engine segments on each frame's texture. */
public interface MTAiBodyMaskReceiver extends AiNodesReceiver {

    boolean isBodyMaskEnabled();

    void onBodySegment(MTSegment segment);
}
