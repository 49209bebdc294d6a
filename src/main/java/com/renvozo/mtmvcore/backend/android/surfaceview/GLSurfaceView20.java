package com.renvozo.mtmvcore.backend.android.surfaceview;

import com.renvozo.mtmvcore.backend.android.AndroidGraphics;

public class GLSurfaceView20 {
    private Object eGLConfigChooser;
    private AndroidGraphics renderer;

    public void setEGLConfigChooser(Object value) {
        this.eGLConfigChooser = value;
    }

    public void setRenderer(AndroidGraphics androidGraphics) {
        this.renderer = androidGraphics;
    }
}
