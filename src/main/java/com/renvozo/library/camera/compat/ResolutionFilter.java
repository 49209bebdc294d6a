/*
 * Checks whether a preview frame resolution is blocked for the current Build.MODEL, using a static
 * map that is filled once at class load and then only read. Each key is a bare model name, so a
 * second put for the same model would replace the first entry. As a result, each model can block
 * only one resolution, unlike the '#'-keyed picture size map.
 */
package com.renvozo.library.camera.compat;

import android.os.Build;

import com.renvozo.library.camera.MTCamera;
import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Map;

public class ResolutionFilter {

    private static final Map<String, MTCamera.FrameInfo> resolutionByModel = new HashMap<>(16);

    static {
        ANRTrace.begin(46163);
        resolutionByModel.put("GT-I9192",
            new MTCamera.FrameInfo(1920, 1080));
        resolutionByModel.put("HUAWEI MT7-TL10",
            new MTCamera.FrameInfo(1920, 1080));
        resolutionByModel.put("MHA-AL00",
            new MTCamera.FrameInfo(1920, 1080));
        resolutionByModel.put("PRA-AL00",
            new MTCamera.FrameInfo(1920, 1080));
        ANRTrace.end(46163);
    }

    /**
     * 当前机型是否允许使用该分辨率。
     */
    public static boolean isResolutionAllowed(MTCamera.FrameInfo info) {
        ANRTrace.begin(46162);
        boolean isAllowed = true;
        for (Map.Entry<String, MTCamera.FrameInfo> entry : resolutionByModel.entrySet()) {
            String model = entry.getKey();
            MTCamera.FrameInfo blockResolution = entry.getValue();
            // The model comparison is exact and case-sensitive. For example, on "MHA-AL00", a
            // FrameInfo equal to 1920x1080 yields false, while any other size stays allowed.
            if (model.equals(Build.MODEL) && blockResolution.equals(info)) {
                isAllowed = false;
                break;
            }
        }
        ANRTrace.end(46162);
        return isAllowed;
    }

}
