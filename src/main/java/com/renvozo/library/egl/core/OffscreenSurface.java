package com.renvozo.library.egl.core;

public class OffscreenSurface {

    public void makeCurrent() {
    }

    public void release() {
    }
}
