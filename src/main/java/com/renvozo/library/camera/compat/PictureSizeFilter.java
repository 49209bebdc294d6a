/*
 * Checks whether a picture size is blocked for the current Build.MODEL. It uses a static map built
 * once at class load, whose keys carry the model plus a size suffix, so one model can hold several
 * blocked sizes. The lookup scans every entry and returns false on the first one whose model and
 * size both match.
 */
package com.renvozo.library.camera.compat;

import android.os.Build;

import com.renvozo.library.camera.MTCamera;
import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Map;

public class PictureSizeFilter {

    /**
     * Keyed by Build.MODEL followed by '#' and the blocked size, so each model can block several
     * picture sizes.
     */
    private static final Map<String, MTCamera.PictureInfo> pictureSizeByModel = new HashMap<>(16);

    static {
        ANRTrace.begin(46888);
        pictureSizeByModel.put("ASUS_T00F#640x480",
            new MTCamera.PictureInfo(640, 480));
        pictureSizeByModel.put("ASUS_T00F#320x240",
            new MTCamera.PictureInfo(320, 240));
        ANRTrace.end(46888);
    }

    /**
     * 当前机型是否允许使用该图片分辨率。
     */
    public static boolean isPictureSizeAllowed(MTCamera.PictureInfo info) {
        ANRTrace.begin(46887);
        boolean isAllowed = true;
        for (Map.Entry<String, MTCamera.PictureInfo> entry : pictureSizeByModel.entrySet()) {
            // Only the text before the first '#' is kept, so "ASUS_T00F#640x480" yields
            // "ASUS_T00F". Unlike the flash and focus filters, this match is case-sensitive.
            String model = entry.getKey().split("#", 2)[0];
            MTCamera.PictureInfo blockResolution = entry.getValue();
            // Whether a size matches depends on how PictureInfo defines equals.
            if (model.equals(Build.MODEL) && blockResolution.equals(info)) {
                isAllowed = false;
                break;
            }
        }
        ANRTrace.end(46887);
        return isAllowed;
    }

}
