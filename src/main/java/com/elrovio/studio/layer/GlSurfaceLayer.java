/*
 * Hosts an OpenGL surface view whose drawing is done by a PreviewRenderer created together with
 * the layer. createLayerView attaches that renderer to a new BpGLSurfaceView. Matrix updates are
 * written into the renderer's MatrixBox, followed by a render request. Size changes write the
 * canvas container's current size into the renderer. Both updates are skipped while
 * PictureTransitionView reports a transition as enabled.
 */
package com.elrovio.studio.layer;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.elrovio.easyeditor.utils.opengl.BpGLSurfaceView;
import com.elrovio.editengine.PreviewRenderer;
import com.elrovio.studio.MatrixBox;
import com.elrovio.studio.PictureTransitionView;
import com.res.ANRTrace;

/**
 * 放入 GlSurfaceView
 */
final public class GlSurfaceLayer extends BaseLayer {

    @NonNull
    private final PreviewRenderer editEngine;

    public GlSurfaceLayer(@NonNull Context context) {
        super(context);
        this.editEngine = new PreviewRenderer();
    }

    @NonNull
    @Override
    public View createLayerView() {
        ANRTrace.enter(6001);
        BpGLSurfaceView glSurfaceView = new BpGLSurfaceView(getContext());
        // The renderer attached here is the instance returned by getEditEngine, so callers drive
        // the same renderer the view draws with.
        glSurfaceView.setRenderer(editEngine);
        ANRTrace.exit(6001);
        return glSurfaceView;
    }

    @NonNull
    public final PreviewRenderer getEditEngine() {
        ANRTrace.enter(6000);
        ANRTrace.exit(6000);
        return this.editEngine;
    }

    @Override
    public void applyMatrixToView(@NonNull MatrixBox matrixBox) {
        ANRTrace.enter(6003);
        if (!PictureTransitionView.Companion.isTransitionEnabled()) {
            // A frame is requested only after the new matrix is stored; without the request the
            // change would wait for the next render.
            this.editEngine.getMatrixBox().set(matrixBox);
            this.editEngine.requestRender();
        }
        ANRTrace.exit(6003);
    }

    @Override
    public void onSizeChanged(int width, int height) {
        ANRTrace.enter(6002);
        super.onSizeChanged(width, height);
        if (!PictureTransitionView.Companion.isTransitionEnabled()) {
            // The size comes from the container's current width and height rather than from the
            // method's arguments, and the cast throws ClassCastException if the container is not a
            // FrameLayout.
            this.editEngine.getSize().set(((FrameLayout) getCanvasContainer()).getWidth(), ((FrameLayout) getCanvasContainer()).getHeight());
        }
        ANRTrace.exit(6002);
    }
}
