package com.renvozo.mtmvcore.backend.android;

public class AndroidApplicationConfiguration {
    public Object l;
    public static int GLViewType;
    public int viewType;
    public int redSize;
    public int greenSize;
    public int blueSize;
    public int alphaSize;
    public int depthSize;
    public int stencilSize;
    public Object numSamples;

    public static class GLViewType {
    }
}
