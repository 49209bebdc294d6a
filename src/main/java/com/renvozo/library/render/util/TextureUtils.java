package com.renvozo.library.render.util;

import android.opengl.GLES20;

public class TextureUtils {

    /** New texture names, one per slot, on the current context. */
    public static void generateTextures(int[] ids) {
        // Names only: no storage and no parameters are set, unlike createTexture.
        GLES20.glGenTextures(ids.length, ids, 0);
    }

    /** New 2D RGBA textures of the given size, one per slot. */
    public static void createTexture(int[] ids, int width, int height) {
        TextureAllocator.allocate(ids, width, height);
    }
}
