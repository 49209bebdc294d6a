package com.elrovio.camera.aiengine;

import com.renvozo.mtlab.MTAiInterface.MTSegmentModule.MTSegment;

/** Takes the skin mask the render engine segments on each frame's texture. */
public interface MTAiSkinMaskReceiver extends AiNodesReceiver {

    boolean isSkinMaskEnabled();

    void onSkinSegment(MTSegment segment);
}
