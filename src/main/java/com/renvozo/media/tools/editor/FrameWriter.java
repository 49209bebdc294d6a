package com.renvozo.media.tools.editor;

public class FrameWriter {
    private Object surface;

    public Object getSurface() {
        return surface;
    }

    public void release() {
    }

    public void awaitNewImage() {
    }

    public void drawFrame(boolean enabled, long time, float[] floats, Watermark[] watermarks) {
    }
}
