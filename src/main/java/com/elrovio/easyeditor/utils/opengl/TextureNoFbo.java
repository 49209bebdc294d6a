package com.elrovio.easyeditor.utils.opengl;

/**
 * A texture that is only read from (a mask, a lookup table, a source picture), so it has no
 * framebuffer (framebuffer id 0); it goes wherever a texture of an FboEntity is read.
 */
public class TextureNoFbo extends FboEntity {

    public TextureNoFbo(int textureId, int width, int height) {
        // Framebuffer 0 is GL's default one, so clear or readBitmap on this entity would work on
        // that instead.
        super(textureId, 0, width, height);
    }
}
