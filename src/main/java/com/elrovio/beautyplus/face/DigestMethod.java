package com.elrovio.beautyplus.face;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The race class FaceUtil reads from a face: the engine's top class 0 to 5, -1 unknown.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({-1, 0, 1, 2, 3, 4, 5})
public @interface DigestMethod {
}
