package com.elrovio.camera.aiengine;

import com.renvozo.mtlab.MTAiInterface.MTHandModule.MTHandResult;

/** Takes the hands (gesture and pose) the detection engine found in each frame. */
public interface MTAiHandNodesReceiver extends AiNodesReceiver {

    boolean isHandGestureEnabled();

    boolean isHandPoseEnabled();

    void onHandResult(MTHandResult handResult);
}
