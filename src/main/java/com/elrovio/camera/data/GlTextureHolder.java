/*
 * Wraps a TextureNoFbo along with the width and height used to create it.
 */
package com.elrovio.camera.data;

import com.elrovio.easyeditor.utils.opengl.TextureNoFbo;

public class GlTextureHolder {
    private TextureNoFbo texture;
    private int width;
    private int height;

    public int getHeight() {
        return height;
    }

    public TextureNoFbo getTexture() {
        return texture;
    }

    public int getTextureId() {
        if (texture == null) {
            // -1 signals that no texture is held, either before creation or after release.
            return -1;
        } else {
            return texture.textureId;
        }
    }

    public int getWidth() {
        return width;
    }

    public void release() {
        // The reference is nulled after releasing, so a second release call does nothing.
        if (texture != null) {
            texture.release();
        }
        texture = null;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTexture(TextureNoFbo texture) {
        this.texture = texture;
    }

    /**
     * Uses the current width and height, so setWidth and setHeight must come first.
     */
    public void createTexture(int textureId) {
        this.texture = new TextureNoFbo(textureId, width, height);
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
