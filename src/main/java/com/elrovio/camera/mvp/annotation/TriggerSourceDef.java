package com.elrovio.camera.mvp.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * What pressed the shutter: the capture mode the press was made in, as {@link CameraModeDef}
 * numbers them.
 */
@IntDef({CameraModeDef.PHOTO, CameraModeDef.VIDEO, CameraModeDef.MOVIE, CameraModeDef.MODE_5,
        CameraModeDef.SELFIE})
@Retention(RetentionPolicy.SOURCE)
public @interface TriggerSourceDef {
}
