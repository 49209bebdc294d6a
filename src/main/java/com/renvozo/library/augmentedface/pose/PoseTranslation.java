/*
 * Keeps a reused three-float copy of a Pose translation (x, y, z), plus a weak reference to the
 * last pose. update overwrites the array in place, getTranslation exposes that live array,
 * getTranslationCopy gives a separate snapshot, and clear drops only the pose reference.
 */
package com.renvozo.library.augmentedface.pose;

import com.google.ar.core.Pose;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * Pose {@link com.google.ar.core.Pose#getTranslation()} 相关获取
 */
public class PoseTranslation {

    private static final int TRANSLATION_LENGTH = 3;

    private final float[] translation = new float[TRANSLATION_LENGTH];

    private WeakReference<Pose> poseRef;

    public float[] getTranslationCopy(){
        float[] translationCopy = new float[TRANSLATION_LENGTH];
        System.arraycopy(translation,0,translationCopy,0,TRANSLATION_LENGTH);
        return translationCopy;
    }

    public float[] getTranslation(){
        // Callers share this array, so its values change on the next update; use
        // getTranslationCopy to keep a value.
        return translation;
    }

    public void clear() {
        // The last translation values stay in the array; only the pose reference is released.
        poseRef = null;
    }

    /** Same as {@link #update(Pose)}: takes the pose's translation. */
    public void setPose(Pose pose) {
        update(pose);
    }

    public void update(Pose pose){
        poseRef = new WeakReference<>(pose);
        // ARCore writes x, y and z into indices 0 to 2 of the existing array. A null pose throws
        // NullPointerException after poseRef has already been set.
        pose.getTranslation(translation, 0);
    }

    @Override
    public String toString() {
        // Each component is printed with three decimals in an English locale, for example
        // "t:[x:0.125, y:-1.000, z:2.500]".
        return String.format(Locale.ENGLISH, "t:[x:%.3f, y:%.3f, z:%.3f]"
                , translation[0]
                , translation[1]
                , translation[2]
        );
    }
}
