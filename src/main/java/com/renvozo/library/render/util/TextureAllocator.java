package com.renvozo.library.render.util;

import android.opengl.GLES20;

/**
 * Makes GL textures on the current context: one id per slot of the array, each a 2D RGBA texture of
 * the given size, clamped and linearly filtered, ready to be drawn into.
 */
public class TextureAllocator {

    public static void allocate(int[] ids, int width, int height) {
        // Every slot of ids is overwritten with a new name.
        GLES20.glGenTextures(ids.length, ids, 0);
        for (int i = 0; i < ids.length; i++) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[i]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            // Linear filtering without mipmaps keeps the texture complete with only level 0.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            // Null data reserves storage without uploading pixels; the contents are undefined
            // until drawn into.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        }
        // GL_TEXTURE_2D is left unbound on the active unit, not set back to what was bound before.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }
}
