package com.elrovio.beautyplus.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Body reshape types, the ids of BodyShapeEnum. SLIM, THIN_LEG, THIN_ARMS and LONG_LEG are AR
 * body-module parameters; TALLER is sent to the AR kernel as a message together with the last
 * LONG_LEG value; BREAST, WAIST and SHOULDER are done by the mesh deformer.
 */
@IntDef({BodyBeautyType.SLIM, BodyBeautyType.THIN_LEG, BodyBeautyType.THIN_ARMS, BodyBeautyType.LONG_LEG,
        BodyBeautyType.BREAST, BodyBeautyType.WAIST, BodyBeautyType.SHOULDER, BodyBeautyType.TALLER})
@Retention(RetentionPolicy.SOURCE)
public @interface BodyBeautyType {
    // Every constant here must also be listed in the @IntDef above, or lint flags that value at
    // call sites.
    int SLIM = 1;
    int THIN_LEG = 2;
    int THIN_ARMS = 3;
    int LONG_LEG = 4;
    int BREAST = 5;
    int WAIST = 6;
    int SHOULDER = 7;
    // TALLER has no AR parameter of its own and is sent with the last LONG_LEG value, so the two
    // ids travel together.
    int TALLER = 8;
}
