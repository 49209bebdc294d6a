/*
 * Two static helpers with no shared state. One derives the library's root package from this
 * class's own package; the other scans a list of images.
 */
package com.renvozo.libmtsns.framwork.util;

import android.text.TextUtils;

import com.renvozo.libmtsns.framwork.activity.ShareImage;

import java.util.List;

/**
 * Helpers of the share library: its package (under which the platforms' config classes are
 * looked up) and whether there is any image to share.
 */
public final class ShareLibraryUtil {
    private ShareLibraryUtil() {
    }

    public static String getBasePackageName() {
        String name = ShareLibraryUtil.class.getPackage().getName();
        // Cuts at the first ".framwork", so com.renvozo.libmtsns.framwork.util gives
        // com.renvozo.libmtsns.
        return name.substring(0, name.indexOf(".framwork"));
    }

    public static boolean hasAnyImageData(List<ShareImage> images) {
        if (images == null) {
            return false;
        }
        for (ShareImage image : images) {
            // An image counts when it has a bitmap that is not recycled, or any url. Null entries,
            // and recycled bitmaps with no url, are skipped; an empty list gives false.
            if (image != null && (image.bitmap != null && !image.bitmap.isRecycled()
                    || image.imageUrl != null)) {
                return true;
            }
        }
        return false;
    }
}
