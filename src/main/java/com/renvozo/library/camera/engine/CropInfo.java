package com.renvozo.library.camera.engine;

import android.opengl.GLES20;

/**
 * A GL viewport: where in the target a texture is drawn. x, y (set together with left, top by
 * set()) is the lower-left corner; offsetX, offsetY shift it further, as when the frame is cropped.
 */
public class CropInfo {
    public int x;
    public int y;
    public int left;
    public int top;
    public int width;
    public int height;
    public int offsetX;
    public int offsetY;

    /**
     * left and top take the same values as x and y, while offsetX and offsetY are left as they
     * are, so a shift set earlier survives a new size.
     */
    public void set(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.left = x;
        this.top = y;
        this.width = width;
        this.height = height;
    }

    public void copyFrom(CropInfo other) {
        this.x = other.x;
        this.y = other.y;
        this.left = other.left;
        this.top = other.top;
        this.width = other.width;
        this.height = other.height;
        this.offsetX = other.offsetX;
        this.offsetY = other.offsetY;
    }

    /**
     * Makes this the current GL viewport.
     */
    public void apply() {
        // The offset is added only here, so x and y keep the unshifted corner; for example, x 0
        // with offsetX -40 puts the viewport's left edge at -40.
        GLES20.glViewport(x + offsetX, y + offsetY, width, height);
    }

    @Override
    public String toString() {
        return "CropInfo{" + x + "," + y + " " + width + "x" + height + " offset " + offsetX + "," + offsetY + '}';
    }
}
