package com.renvozo.opengl;

import com.renvozo.library.camera.engine.TextureDrawer;

/**
 * The texture drawer the recorder draws its frames with.
 */
public class TextureRenderer extends TextureDrawer {

    /**
     * maxTextures is passed unchanged to TextureDrawer; this class adds nothing else.
     */
    public TextureRenderer(int maxTextures) {
        super(maxTextures);
    }
}
