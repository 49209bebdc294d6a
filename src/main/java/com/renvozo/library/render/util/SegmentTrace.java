package com.renvozo.library.render.util;

import android.opengl.GLES20;

public class SegmentTrace {

    /**
     * Clears the texture's pixels to transparent on the current GL context, so a mask left from the
     * last detection does not show after a reset.
     */
    public static void clearTexture(int textureId) {
        int[] framebuffers = new int[1];
        int[] bound = new int[1];
        // The framebuffer bound now is saved and rebound at the end, so the caller's target is
        // unchanged.
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, bound, 0);
        // A temporary framebuffer lets the texture be cleared without a draw; it is deleted
        // afterwards.
        GLES20.glGenFramebuffers(1, framebuffers, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D,
                textureId, 0);
        // The clear colour stays transparent black for the caller after this.
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, bound[0]);
        GLES20.glDeleteFramebuffers(1, framebuffers, 0);
    }
}
