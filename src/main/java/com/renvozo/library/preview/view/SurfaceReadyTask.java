/*
 * Engine-thread task, posted by tryNotifySurfaceCreated, that gives the renderer the surface
 * view's holder through PreviewViewManager's package accessors.
 */
package com.renvozo.library.preview.view;

import android.view.SurfaceView;

import com.renvozo.library.camera.util.executor.Task;
import com.res.ANRTrace;

// Hands the preview surface to the renderer on the engine thread.
class SurfaceReadyTask extends Task {
    final PreviewViewManager owner;

    SurfaceReadyTask(PreviewViewManager previewViewManager, String name) {
        super(name);
        owner = previewViewManager;
    }

    @Override
    public void execute() {
        ANRTrace.enter(45967);
        // Looks up the holder when the task runs on the engine thread, not when it was posted.
        PreviewViewManager.getRenderer(owner).setSurface(((SurfaceView) PreviewViewManager.getSurfaceView(owner)).getHolder());
        ANRTrace.exit(45967);
    }
}
