package com.renvozo.library.camera.compat;

import com.renvozo.library.camera.filter.PictureSizeFilter;

/**
 * The Camera2 info's check of the JPEG output sizes it lists as picture sizes.
 */
public interface AdsorbentScrollListener {

    /**
     * Passes the size unchanged to PictureSizeFilter.isValid.
     */
    static boolean isPictureSizeSupported(Object size) {
        return PictureSizeFilter.isValid(size);
    }
}
