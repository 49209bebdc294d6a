package com.renvozo.library.camera.compat;

import com.renvozo.library.camera.MTCamera;

/**
 * The Camera2 info's check of the preview sizes it lists: a size with a real width and height that
 * is not blocked for this device model.
 */
public class FilterItem {

    public static boolean isPreviewSizeSupported(Object value) {
        // Anything that is not an MTCamera.Area, null included, is rejected.
        if (!(value instanceof MTCamera.Area)) {
            return false;
        }
        MTCamera.Area size = (MTCamera.Area) value;
        // Sizes with a zero or negative side are rejected before the resolution check sees them.
        return size.width > 0 && size.height > 0
                && ResolutionFilter.isResolutionAllowed(new MTCamera.FrameInfo(size.width, size.height));
    }
}
