package com.elrovio.easyeditor.utils.opengl;

import android.graphics.Bitmap;
import android.opengl.GLES20;

/**
 * A texture with the framebuffer it is attached to, and their size. Must be made, used and
 * released on the GL thread that owns the context.
 */
public class FboEntity {

    public final int textureId;
    /** The framebuffer, under the three names callers use. */
    public final int fboId;
    public final int frameBufferId;
    public final int framebufferId;
    public final int width;
    public final int height;
    /** False when the texture and framebuffer belong to someone else and are not deleted here. */
    private final boolean owner;
    private boolean released;

    public FboEntity(int textureId, int framebufferId, int width, int height, boolean owner) {
        this.textureId = textureId;
        this.fboId = framebufferId;
        this.frameBufferId = framebufferId;
        this.framebufferId = framebufferId;
        this.width = width;
        this.height = height;
        this.owner = owner;
    }

    public FboEntity(int textureId, int framebufferId, int width, int height) {
        this(textureId, framebufferId, width, height, true);
    }

    /**
     * Keeps old when it is still valid and of this size; otherwise releases it and makes a new one.
     */
    public static FboEntity obtain(FboEntity old, int width, int height) {
        if (old != null && old.isValid() && old.width == width && old.height == height) {
            return old;
        }
        if (old != null) {
            old.release();
        }
        return TextureHelper.createTexture(width, height);
    }

    public static FboEntity obtainEntity(FboEntity old, int width, int height) {
        return obtain(old, width, height);
    }

    public boolean isValid() {
        return !released && textureId > 0 && width > 0 && height > 0;
    }

    public boolean isSameSize(FboEntity other) {
        return other != null && other.width == width && other.height == height;
    }

    /** Fills with transparent black. */
    public void clear() {
        TextureHelper.clear(this);
    }

    public Bitmap readBitmap() {
        return TextureHelper.readBitmap(this);
    }

    public Bitmap toBitmap() {
        return readBitmap();
    }

    /**
     * Deletes the texture and framebuffer when this entity made them; safe to call twice.
     */
    public void release() {
        if (released) {
            return;
        }
        released = true;
        if (!owner) {
            return;
        }
        if (framebufferId > 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{framebufferId}, 0);
        }
        if (textureId > 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        }
    }

    @Override
    public String toString() {
        return "FboEntity{texture=" + textureId + ", fbo=" + framebufferId + ", " + width + "x" + height + "}";
    }

    /** The size key "width*height" under which FboPool keeps FBOs of one size together. */
    public String getKey() {
        return width + "*" + height;
    }

    /** The texture read back, scaled down (keeping its aspect) so its longer side is at most maxSide. */
    public Bitmap readScaledBitmap(int maxSide) {
        Bitmap bitmap = readBitmap();
        int longer = Math.max(width, height);
        if (bitmap == null || longer <= maxSide) {
            return bitmap;
        }
        float scale = maxSide / (float) longer;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
