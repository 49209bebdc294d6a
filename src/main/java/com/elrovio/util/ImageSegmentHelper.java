/*
 * Preloads the 3D face model only when ImageSegmentExecutor reports it ready, and returns whether
 * that preload finished without throwing.
 */
package com.elrovio.util;

import android.content.Context;

import com.elrovio.camera.animation.FaceReconstructor;
import com.elrovio.material.ImageSegmentExecutor;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

public class ImageSegmentHelper {

    private static final String didFileName = "Meitu2did2.bin";

    public static boolean releaseImageSegment(Context context) {
        try {
            ANRTrace.e(39379);
            if (ImageSegmentExecutor.isFace3DReady()) {
                try {
                    FaceReconstructor.getInstance().preLoadModel();
                } catch (Throwable e) {
                    Debug.printStackTrace(e);
                    return false;
                }
                return true;
            }
            return false;
        } finally {
            ANRTrace.a(39379);
        }
    }
}
