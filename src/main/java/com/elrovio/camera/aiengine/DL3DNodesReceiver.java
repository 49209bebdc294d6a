package com.elrovio.camera.aiengine;

import com.renvozo.mtlab.MTAiInterface.MTDL3DModule.MTDL3DResult;

/**
 * A node that wants the 3D face models, under the names the camera's result dispatcher gives it:
 * needDL3D for the models, needDL3DOwner for the network run that only tells whose face they
 * are. The AI engine's DL3D calls lead to them.
 */
public interface DL3DNodesReceiver extends MTAiDL3DNodesReceiver {

    boolean needDL3D();

    boolean needDL3DOwner();

    void onDL3DResult(MTDL3DResult result);

    @Override
    default boolean isDl3dEnabled() {
        return needDL3D();
    }

    @Override
    default boolean isDl3dNetEnabled() {
        return needDL3DOwner();
    }

    @Override
    default void onDl3dResult(MTDL3DResult dl3dResult) {
        onDL3DResult(dl3dResult);
    }
}
