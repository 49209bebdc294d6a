package com.renvozo.mtmvcore.backend.android.offscreen;

public class OffscreenRenderThread {
    private int viewWidth;
    private int viewHeight;
    private boolean sizeDirty;

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public void resetSize(int value, int value2) {
    }

    public void setSizeDirty(boolean enabled) {
        this.sizeDirty = enabled;
    }

    public void destroyOffscreenThread() {
    }

    public void start() {
    }
}
