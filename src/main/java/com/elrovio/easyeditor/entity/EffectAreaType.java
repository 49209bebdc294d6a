/*
 * Int constants naming the face areas a face effect works on; the IntDef annotation lets lint
 * check them in source only.
 */
package com.elrovio.easyeditor.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The face areas a face effect works on.
 */
@IntDef({EffectAreaType.EYEBROW, EffectAreaType.EYE, EffectAreaType.CHEEK, EffectAreaType.NOSE,
        EffectAreaType.MOUTH, EffectAreaType.SKIN, EffectAreaType.BEARD, EffectAreaType.FOREHEAD})
@Retention(RetentionPolicy.SOURCE)
public @interface EffectAreaType {
    // -1 is for effects tied to no single area, such as Slim and HeadScale.
    int NONE = -1;
    int EYEBROW = 0;
    int EYE = 1;
    int CHEEK = 2;
    int NOSE = 3;
    int MOUTH = 4;
    int SKIN = 5;
    int BEARD = 6;
    int FOREHEAD = 7;
}
