/*
 * Integer capture modes checked at compile time through the IntDef; the values skip 1 and 4, and
 * source retention leaves nothing at run time.
 */
package com.elrovio.camera.mvp.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The camera's capture modes.
 */
@IntDef({CameraModeDef.PHOTO, CameraModeDef.VIDEO, CameraModeDef.MOVIE, CameraModeDef.MODE_5,
        CameraModeDef.SELFIE})
@Retention(RetentionPolicy.SOURCE)
public @interface CameraModeDef {
    int PHOTO = 0;
    int VIDEO = 2;
    int MOVIE = 3;
    int MODE_5 = 5;
    int SELFIE = 6;
}
