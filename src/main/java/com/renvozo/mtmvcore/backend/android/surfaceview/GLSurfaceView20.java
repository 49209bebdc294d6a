/*
 * A GLSurfaceView that requests an OpenGL ES 2.0 context and lets the given SizeMeasurer decide
 * its measured size, falling back to the standard measuring when no measurer is given.
 */
package com.renvozo.mtmvcore.backend.android.surfaceview;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.renvozo.mtmvcore.backend.android.AndroidGraphics;
import com.renvozo.mtmvcore.backend.android.offscreen.OffscreenStateListener;

/**
 * The backend's GLSurfaceView: an OpenGL ES 2.0 surface whose size the measurer decides.
 */
public class GLSurfaceView20 extends GLSurfaceView {
    private final SizeMeasurer measurer;

    public GLSurfaceView20(Context context, SizeMeasurer measurer, AndroidGraphics graphics, OffscreenStateListener textureProvider) {
        super(context);
        this.measurer = measurer;
        // This has to run before a renderer is set, because GLSurfaceView rejects a change to the
        // client version after setRenderer.
        setEGLContextClientVersion(2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (measurer == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        SizeMeasurer.MeasuredSize size = measurer.measure(widthMeasureSpec, heightMeasureSpec);
        // The measurer's result replaces the parent's constraints completely; both MeasureSpec
        // values reach the measurer exactly as they were received.
        setMeasuredDimension(size.width, size.height);
    }
}
