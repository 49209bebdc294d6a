package com.elrovio.camera.xcamera;

import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEGL14;

/**
 * Test stand-in for the display's EGL (Robolectric's answers no surface query): a window surface
 * has the size of the window the test gave the preview.
 */
@Implements(EGL14.class)
public class ShadowWindowEgl extends ShadowEGL14 {

    private static int windowWidth;
    private static int windowHeight;

    /** The size of the preview's window, as the window reports it in surfaceChanged. */
    public static void setWindowSize(int width, int height) {
        windowWidth = width;
        windowHeight = height;
    }

    @Implementation
    protected static boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value,
                                             int offset) {
        // Any surface gets the window's size; EGL answers with each surface's own.
        if (attribute == EGL14.EGL_WIDTH) {
            value[offset] = windowWidth;
        } else if (attribute == EGL14.EGL_HEIGHT) {
            value[offset] = windowHeight;
        } else {
            return false;
        }
        return true;
    }
}
