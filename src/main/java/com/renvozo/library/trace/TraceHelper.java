/*
 * Thin wrappers over android.os.Trace, plus GL setup helpers. The GL calls need an EGL context
 * current on the calling thread, and beginSection and endSection must pair up on one thread, since
 * Trace sections nest per thread.
 */
package com.renvozo.library.trace;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Trace;

/**
 * Systrace sections of the render and camera threads, and the GL objects those threads make
 * (the camera's external texture, a pair of framebuffers to draw back and forth).
 */
public class TraceHelper {

    public static void beginSection(String name) {
        Trace.beginSection(name);
    }

    public static void endSection() {
        Trace.endSection();
    }

    public static void beginTrace(String name) {
        beginSection(name);
    }

    public static void endTrace() {
        endSection();
    }

    /**
     * External (OES) textures, as a SurfaceTexture takes.
     */
    public static void genTextures(int[] textureIds) {
        // Ids are written into the caller's array, and its length sets how many textures are made.
        GLES20.glGenTextures(textureIds.length, textureIds, 0);
        for (int id : textureIds) {
            // Each texture gets linear filtering and edge clamping, because external textures take
            // no mipmaps and no repeat wrapping.
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, id);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
        // Unbinding afterwards means later texture calls on this target cannot change the last
        // texture made.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
    }

    /**
     * One RGBA texture of width x height per framebuffer, attached as its colour.
     */
    public static void createFramebufferPair(int[] framebuffers, int[] textures, int width, int height) {
        // Only as many pairs are made as the shorter array holds; the extra slots in the longer
        // array are left untouched.
        int count = Math.min(framebuffers.length, textures.length);
        GLES20.glGenFramebuffers(count, framebuffers, 0);
        GLES20.glGenTextures(count, textures, 0);
        for (int i = 0; i < count; i++) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            // Null data allocates width x height RGBA storage without uploading pixels, so the
            // contents start undefined.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            // The attachment must happen while this framebuffer is bound, which makes textures[i]
            // its colour target.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[i]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, textures[i], 0);
        }
        // Both bindings go back to 0, so the caller's next draw goes to the default framebuffer.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }
}
