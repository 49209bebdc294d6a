package com.renvozo.core.openglView;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * GL texture helpers of the image view's renderer; every call runs on the GL thread.
 */
public final class MTOpenGLUtil {

    public static final int NO_TEXTURE = -1;

    private MTOpenGLUtil() {
    }

    /**
     * Uploads the bitmap into the given texture, or into a new one when usedTexId is NO_TEXTURE;
     * returns the texture id. The bitmap is recycled afterwards when asked.
     */
    public static int loadTexture(Bitmap bitmap, int usedTexId, boolean recycle) {
        if (bitmap == null || bitmap.isRecycled()) {
            return NO_TEXTURE;
        }
        int textureId = usedTexId;
        if (textureId == NO_TEXTURE) {
            textureId = createTexture();
            // createTexture leaves the new texture bound, so this upload lands on it and gives it
            // the bitmap's size.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        } else {
            // An existing texture keeps the size it was made with: the bitmap must fit inside it,
            // since texSubImage2D only writes into storage already there.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bitmap);
        }
        // Recycling comes after the upload because GLUtils copies the pixels into GL during the
        // call.
        if (recycle) {
            bitmap.recycle();
        }
        return textureId;
    }

    /**
     * A new empty RGBA texture of the given size.
     */
    public static int loadTexture(int width, int height) {
        int textureId = createTexture();
        // A null data pointer allocates storage only; the contents are undefined until something
        // writes them.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        return textureId;
    }

    /**
     * Leaves the new texture bound to GL_TEXTURE_2D, which both loadTexture variants rely on.
     * Linear filtering without mipmaps and clamp-to-edge wrapping let non-power-of-two sizes work
     * under GLES 2.0.
     */
    private static int createTexture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return textures[0];
    }
}
