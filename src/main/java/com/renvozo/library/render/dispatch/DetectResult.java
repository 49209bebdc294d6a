package com.renvozo.library.render.dispatch;

public class DetectResult {
    public Object outputFbo;
    public Object framebuffer;
    public Object outFbo;
}
