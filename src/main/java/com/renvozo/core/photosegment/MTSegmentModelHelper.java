/*
 * Maps each segmentation model type code to the relative path of its model file under the
 * segment_model folder. Photo models use codes 0 to 7 and realtime models use codes 8 to 11.
 * GetModelPath is the single lookup, wrapped in a trace begin/end pair that shares one id.
 */
package com.renvozo.core.photosegment;

import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MTSegmentModelHelper {


    /**
     * Source-retention marker for int parameters that take one of the type codes below; it is
     * dropped at compile time, so nothing checks the value at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ModelType {

    }

    public static final int PhotoAllBody = 0; //照片全身
    public static final int PhotoHalfBody = 1; //照片半身
    public static final int PhotoSkin = 2; //照片皮肤
    public static final int PhotoHair = 3; //照片头发
    public static final int PhotoFace = 4; // 照片人脸
    public static final int PhotoFullBody = 5; //照片全身
    public static final int PhotoSky = 6; //照片天空
    public static final int PhotoFaceContour = 7; //照片人脸轮廓

    public static final int RealtimeHair = 8; //实时头发分割
    public static final int RealtimeHalfBody = 9; //实时半身分割
    public static final int RealtimeSky = 10; //实时天空分割
    public static final int RealtimeSkin = 11; //实时皮肤分割

    /**
     * Builds the path by appending the file name for the given code to the folder prefix; for
     * example, RealtimeSky (10) yields segment_model/rsky0.0.4..16_8e98.manis. A code with no
     * case, such as 12 or -1, matches nothing, and the bare prefix segment_model/ is returned.
     */
    public static String GetModelPath(@ModelType int modelType) {
        ANRTrace.begin(53354);
        String localModelName = "segment_model/";
        switch (modelType) {
            case PhotoAllBody:
                localModelName += "pab1.1.0..16_2df7.manis";
                break;
            case PhotoFullBody:
                localModelName += "pfb1.4.1..16_2053.manis";
                break;
            case PhotoFace:
                localModelName += "pfcut1.0.9..16_e791.manis";
                break;
            case PhotoHalfBody:
                localModelName += "pbal1.1.1..16_59a2.manis";
                break;
            case PhotoHair:
                localModelName += "ph2.0.2..16_eaa7.manis";
                break;
            case PhotoSkin:
                localModelName += "psl1.0.7..16_998a.manis";
                break;
            case PhotoSky:
                localModelName += "psky0.0.5..16_a645.manis";
                break;
            case PhotoFaceContour:
                localModelName += "pfc1.0.0..16_75df.manis";
                break;

            case RealtimeHair:
                localModelName += "rh1.0.6..16_1db9.manis";
                break;
            case RealtimeHalfBody:
                localModelName += "rhb2.0.6..16_1d13.manis";
                break;
            case RealtimeSky:
                localModelName += "rsky0.0.4..16_8e98.manis";
                break;
            case RealtimeSkin:
                localModelName += "rs1.0.1..16_2829.manis";
                break;
        }
        ANRTrace.end(53354);
        return localModelName;
    }

}
