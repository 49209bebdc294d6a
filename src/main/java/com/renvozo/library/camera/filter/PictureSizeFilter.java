package com.renvozo.library.camera.filter;

import com.renvozo.library.camera.MTCamera;

/**
 * Which of the camera's picture sizes the app may use: a size with a real width and height that
 * is not blocked for this device model.
 */
public class PictureSizeFilter {

    public static boolean isValid(Object value) {
        if (!(value instanceof MTCamera.Area)) {
            return false;
        }
        MTCamera.Area size = (MTCamera.Area) value;
        // Anything but an MTCamera.Area, or a zero or negative side, is rejected before the block
        // list is asked with a PictureInfo of the same size.
        return size.width > 0 && size.height > 0
                && com.renvozo.library.camera.compat.PictureSizeFilter.isPictureSizeAllowed(new MTCamera.PictureInfo(size.width, size.height));
    }
}
