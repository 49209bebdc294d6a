package com.renvozo.library.camera.filter;

import com.renvozo.library.camera.MTCamera;

/**
 * Which of the camera's preview sizes the app may use: a size with a real width and height that
 * is not blocked for this device model.
 */
public class PreviewSizeFilter {

    public static boolean isValid(Object value) {
        if (!(value instanceof MTCamera.Area)) {
            return false;
        }
        MTCamera.Area size = (MTCamera.Area) value;
        // Anything but an MTCamera.Area, or a zero or negative side, is rejected before the block
        // list is asked with a FrameInfo of the same size.
        return size.width > 0 && size.height > 0
                && com.renvozo.library.camera.compat.ResolutionFilter.isResolutionAllowed(new MTCamera.FrameInfo(size.width, size.height));
    }
}
