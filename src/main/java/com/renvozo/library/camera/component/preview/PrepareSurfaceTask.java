/*
 * Render-loop task that gives the renderer the surface view's holder; notifySurfaceCreated posts
 * it while the loop is running.
 */
package com.renvozo.library.camera.component.preview;

import android.view.SurfaceView;

import com.elrovio.util.NamedTask;
import com.res.ANRTrace;

class PrepareSurfaceTask extends NamedTask {
    final AbstractPreview owner;

    PrepareSurfaceTask(AbstractPreview owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public void execute() {
        ANRTrace.e(46283);
        owner.renderer.setSurface(((SurfaceView) AbstractPreview.getSurfaceView(owner)).getHolder());
        ANRTrace.a(46283);
    }
}
