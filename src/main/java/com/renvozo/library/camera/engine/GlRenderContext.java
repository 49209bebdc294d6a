package com.renvozo.library.camera.engine;

/**
 * The texture drawers of one GL thread, made by init() and freed by release() on that thread.
 * textureIds is a one-slot array the callers fill with the texture of each draw.
 */
public class GlRenderContext {

    /**
     * One shared slot: each caller writes its texture id before a draw, so it holds only the
     * latest id.
     */
    private final int[] textureIds = new int[1];
    private TextureDrawer drawer;
    private TextureDrawer alphaDrawer;
    private TextureDrawer encodeDrawer;
    private TextureDrawer previewDrawer;

    /**
     * The four drawers are made and freed together, so drawer alone stands for all of them. Making
     * a drawer makes no GL call; programs are linked at first draw.
     */
    public void init() {
        if (drawer == null) {
            drawer = new TextureDrawer(1);
            alphaDrawer = new TextureDrawer(1);
            encodeDrawer = new TextureDrawer(1);
            previewDrawer = new TextureDrawer(1);
        }
    }

    /**
     * Deletes GL programs, so it must run on the thread whose context linked them. A later getter
     * makes fresh drawers.
     */
    public void release() {
        if (drawer != null) {
            drawer.release();
            alphaDrawer.release();
            encodeDrawer.release();
            previewDrawer.release();
            drawer = null;
            alphaDrawer = null;
            encodeDrawer = null;
            previewDrawer = null;
        }
    }

    public int[] getTextureIds() {
        return textureIds;
    }

    public TextureDrawer getDrawer() {
        init();
        return drawer;
    }

    public TextureDrawer getTextureDrawer() {
        return getDrawer();
    }

    /**
     * For frames whose alpha is kept (locked frames).
     */
    public TextureDrawer getAlphaDrawer() {
        init();
        return alphaDrawer;
    }

    public TextureDrawer getEncodeDrawer() {
        init();
        return encodeDrawer;
    }

    public TextureDrawer getPreviewDrawer() {
        init();
        return previewDrawer;
    }
}
