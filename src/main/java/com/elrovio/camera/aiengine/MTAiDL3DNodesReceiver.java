package com.elrovio.camera.aiengine;

import com.renvozo.mtlab.MTAiInterface.MTDL3DModule.MTDL3DResult;

/** Takes the 3D face models (DL3D) the detection engine made for each frame. */
public interface MTAiDL3DNodesReceiver extends AiNodesReceiver {

    boolean isDl3dEnabled();

    boolean isDl3dNetEnabled();

    void onDl3dResult(MTDL3DResult dl3dResult);
}
