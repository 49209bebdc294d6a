package com.elrovio.easyeditor.utils.opengl;

import android.opengl.GLES20;

/**
 * A texture that is only read from (a mask, a lookup table), so it has no framebuffer.
 */
public class TextureNoFbo {

    public final int textureId;
    public final int width;
    public final int height;
    private boolean released;

    public TextureNoFbo(int textureId, int width, int height) {
        this.textureId = textureId;
        this.width = width;
        this.height = height;
    }

    public boolean isValid() {
        return !released && textureId > 0;
    }

    /** Deletes the texture; safe to call twice. On the GL thread. */
    public void release() {
        if (released) {
            return;
        }
        released = true;
        if (textureId > 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        }
    }
}
