/*
 * Holds a lazily created shared instance, an API-level check and the asset paths of two model
 * files, each path formed by putting the segment folder in front of the file name.
 */
package com.elrovio.camera.mvp.helper;

import android.os.Build;

import com.res.ANRTrace;

public class SegmentModelConfig {

    private final Object lock = new Object();
    private static volatile SegmentModelConfig instance;

    static {
        ANRTrace.e(18797);
        instance = null;
        ANRTrace.a(18797);
    }

    public static SegmentModelConfig getInstance() {
        ANRTrace.e(18795);
        // The field is volatile, so the unlocked first read sees a fully built instance; the
        // second check under the class lock stops two concurrent first callers from each creating
        // one.
        if (instance == null) {
            synchronized (SegmentModelConfig.class) {
                if (instance == null) {
                    instance = new SegmentModelConfig();
                }
            }
        }
        SegmentModelConfig segmentModelConfig = instance;
        ANRTrace.a(18795);
        return segmentModelConfig;
    }

    public static boolean isSdkAboveJellyBean() {
        ANRTrace.e(18796);
        // True from API level 19 up, since the test is strictly above 18.
        boolean z = Build.VERSION.SDK_INT > 18;
        ANRTrace.a(18796);
        return z;
    }

    private static final String rhModelNameV1 = "rh1.0.5..16_ca6f.manis";
    public static final String rhModelPathV1 = "segment/" + rhModelNameV1;

    private static final String rhModelNameV2 = "rhb2.0.6..16_1d13.manis";
    public static final String rhModelPathV2 = "segment/" + rhModelNameV2;

}
