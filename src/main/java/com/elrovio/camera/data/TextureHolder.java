/*
 * Keeps a GL TextureNoFbo together with a width and height. createTexture wraps a texture id using
 * the stored size, so setWidth and setHeight must run first. releaseTexture frees the texture and
 * nulls it, after which getTextureId returns -1.
 */
package com.elrovio.camera.data;

import com.elrovio.easyeditor.utils.opengl.TextureNoFbo;
import com.res.ANRTrace;

public class TextureHolder {
    private TextureNoFbo texture;

    private int width;
    private int height;

    public int getWidth() {
        ANRTrace.enter(4473);
        int width = this.width;
        ANRTrace.exit(4473);
        return width;
    }

    public TextureNoFbo getTexture() {
        ANRTrace.enter(4470);
        TextureNoFbo texture = this.texture;
        ANRTrace.exit(4470);
        return texture;
    }

    public int getTextureId() {
        ANRTrace.enter(4467);
        if (texture == null) {
            int invalid = -1;
            ANRTrace.exit(4467);
            return invalid;
        }
        int id = texture.textureId;
        ANRTrace.exit(4467);
        return id;
    }

    public int getHeight() {
        ANRTrace.enter(4471);
        int height = this.height;
        ANRTrace.exit(4471);
        return height;
    }

    /**
     * Nulling after release makes a second call a no-op.
     */
    public void releaseTexture() {
        ANRTrace.enter(4475);
        if (texture != null) {
            texture.release();
        }
        texture = null;
        ANRTrace.exit(4475);
    }

    public void setHeight(int height) {
        ANRTrace.enter(4474);
        this.height = height;
        ANRTrace.exit(4474);
    }

    /**
     * This only replaces the reference; it never calls release on a texture that was held before.
     */
    public void setTexture(TextureNoFbo texture) {
        ANRTrace.enter(4469);
        this.texture = texture;
        ANRTrace.exit(4469);
    }

    /**
     * The texture size comes from the stored width and height, which are 0 until they are set.
     */
    public void createTexture(int textureId) {
        ANRTrace.enter(4468);
        texture = new TextureNoFbo(textureId, width, height);
        ANRTrace.exit(4468);
    }

    public void setWidth(int width) {
        ANRTrace.enter(4472);
        this.width = width;
        ANRTrace.exit(4472);
    }
}
