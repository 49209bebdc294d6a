package com.renvozo.library.gl.util;

/**
 * Thin forwards to the render utilities under this class's names.
 */
public class GlUtil {

    /** New 2D RGBA textures of the given size, one per slot. */
    public static void createTextures(int[] ids, int width, int height) {
        com.renvozo.library.render.util.TextureAllocator.allocate(ids, width, height);
    }

    public static java.nio.FloatBuffer createFloatBuffer(float[] floats) {
        return com.renvozo.library.render.trace.GlBufferUtils.createFloatBuffer(floats);
    }
}
