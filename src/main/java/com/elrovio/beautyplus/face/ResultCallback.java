package com.elrovio.beautyplus.face;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The gender FaceUtil reads from a face: -1 unknown, 0 female, 1 male.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({-1, 0, 1})
public @interface ResultCallback {
}
