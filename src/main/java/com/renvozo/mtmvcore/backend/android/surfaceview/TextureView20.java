package com.renvozo.mtmvcore.backend.android.surfaceview;

import com.renvozo.mtmvcore.backend.android.AndroidGraphics;

public class TextureView20 {
    private int eGLContextClientVersion;
    private Object eGLConfigChooser;
    private AndroidGraphics renderer;

    public void setEGLContextClientVersion(int value) {
        this.eGLContextClientVersion = value;
    }

    public void setEGLConfigChooser(Object value) {
        this.eGLConfigChooser = value;
    }

    public void setRenderer(AndroidGraphics androidGraphics) {
        this.renderer = androidGraphics;
    }

    public void setEGLConfigSizes(int value, int value2, int value3, int value4, int value5, int value6) {
    }
}
