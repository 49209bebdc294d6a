package com.elrovio.camera.aiengine;

import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;

/** Takes the faces the detection engine found in each frame. */
public interface MTAiFaceReceiver extends AiNodesReceiver {

    boolean isFaceEnabled();

    void onFaceResult(MTFaceResult faceResult);
}
