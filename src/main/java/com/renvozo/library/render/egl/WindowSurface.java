package com.renvozo.library.render.egl;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class WindowSurface {
    public static int ANRTrace;
    private int width;
    private int height;
    private boolean valid;
    private long presentationTime;

    public void makeCurrent() {
    }

    public void swapBuffers() {
    }

    public void release() {
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isValid() {
        return valid;
    }

    public static void createWindowSurface(SurfaceTexture surfaceTexture) {
    }

    public static void createWindowSurface(Surface surface) {
    }

    public static void releaseEglSurface() {
    }

    public void setPresentationTime(long time) {
        this.presentationTime = time;
    }
}
