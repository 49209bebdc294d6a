package com.renvozo.library.rendercore.base;


public class EglCore {

    public boolean destroySurface(RenderSurface surface) {
        return false;
    }

    public boolean swapBuffers(RenderSurface surface) {
        return false;
    }

    public void setPresentationTime(RenderSurface surface, long nsecs) {
    }

    public RenderSurface createOffscreenSurface(int width, int height) {
        return null;
    }

    public RenderSurface createWindowSurface(Object surface) {
        return null;
    }

    public RenderContext getContext() {
        return null;
    }

    public int getGlVersion() {
        return 0;
    }

    public boolean isCurrent(RenderSurface surface) {
        return false;
    }

    public boolean makeCurrentSingle(RenderSurface surface) {
        return false;
    }

    public void makeCurrent(RenderSurface drawSurface, RenderSurface readSurface) {
    }

    public boolean releaseCurrent() {
        return false;
    }

    public String queryString(int name) {
        return null;
    }

    public int querySurface(RenderSurface surface, int attribute) {
        return 0;
    }

    public void logCurrentState(String tag) {
    }

    public void release() {
    }

    public void finalize() throws Throwable {
    }
}
