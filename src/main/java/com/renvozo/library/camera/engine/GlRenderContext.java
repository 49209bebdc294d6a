package com.renvozo.library.camera.engine;

public class GlRenderContext {
    private Object alphaDrawer;
    private Object drawer;
    private int[] textureIds;
    private TextureDrawer textureDrawer;
    private TextureDrawer encodeDrawer;
    private TextureDrawer previewDrawer;

    public void release() {
    }

    public void init() {
    }

    public Object getAlphaDrawer() {
        return alphaDrawer;
    }

    public Object getDrawer() {
        return drawer;
    }

    public int[] getTextureIds() {
        return textureIds;
    }

    public TextureDrawer getTextureDrawer() {
        return textureDrawer;
    }

    public TextureDrawer getEncodeDrawer() {
        return encodeDrawer;
    }

    public TextureDrawer getPreviewDrawer() {
        return previewDrawer;
    }
}
