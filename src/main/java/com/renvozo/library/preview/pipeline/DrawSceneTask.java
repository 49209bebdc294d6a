/*
 * A posted task that, when it runs, makes the given scene the owning pipeline's current preview
 * data; PreviewPipeline.setDrawScene queues it through postTask instead of applying the scene on
 * the caller's thread.
 */
package com.renvozo.library.preview.pipeline;

import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.camera.util.executor.ExecutorTask;
import com.renvozo.library.renderarch.arch.data.snapshot.RecordKey;

class DrawSceneTask extends ExecutorTask {
    final PreviewPipeline owner;
    final RecordKey scene;

    DrawSceneTask(PreviewPipeline owner, String identifier, RecordKey scene) {
        super(identifier);
        this.owner = owner;
        this.scene = scene;
    }

    @Override
    public void run() {
        if (CameraLog.isEnabled()) {
            CameraLog.debug(owner.tag(), "setDrawScene scene:" + scene);
        }
        PreviewPipeline.getFrameState(owner).cameraInput.setCurrentPreviewData(scene);
    }
}
