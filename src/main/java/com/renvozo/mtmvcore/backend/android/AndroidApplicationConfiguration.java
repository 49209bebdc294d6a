package com.renvozo.mtmvcore.backend.android;

/**
 * How the engine's GL view is made: which kind of view, and the sizes of its EGL config's channels and buffers.
 */
public class AndroidApplicationConfiguration {
    public GLViewType viewType = GLViewType.GLSurfaceView;
    /**
     * By default RGBA8888 with a 16-bit depth buffer, no stencil and no multisampling.
     */
    public int redSize = 8;
    public int greenSize = 8;
    public int blueSize = 8;
    public int alphaSize = 8;
    public int depthSize = 16;
    public int stencilSize = 0;
    /**
     * 0 turns multisampling off.
     */
    public int numSamples = 0;

    public enum GLViewType {
        GLSurfaceView,
        TextureView
    }
}
