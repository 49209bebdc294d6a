package com.renvozo.library.camera.filter;

import com.renvozo.library.camera.MTCamera;

/**
 * Which of the camera's preview sizes the app may use: a size with a real width and height.
 */
public class PreviewSizeFilter {

    public static boolean isValid(Object value) {
        if (!(value instanceof MTCamera.Area)) {
            return false;
        }
        MTCamera.Area size = (MTCamera.Area) value;
        return size.width > 0 && size.height > 0;
    }
}
