package com.renvozo.common.animutil;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * One object's property animation: its target, and the scale and pivot-y values it runs through
 * (a single value runs from the current one to it).
 */
public class ObjAnim {

    private Object target;
    private float[] scale;
    private float[] pivotY;

    public void setTarget(Object target) {
        this.target = target;
    }

    /** Scale values, applied to both scaleX and scaleY. */
    public void setScale(float[] scale) {
        this.scale = scale;
    }

    public void setPivotY(float[] pivotY) {
        this.pivotY = pivotY;
    }

    /**
     * The animator for the values set so far.
     */
    public Animator toAnimator() {
        List<PropertyValuesHolder> holders = new ArrayList<>();
        if (scale != null) {
            // One array drives both scaleX and scaleY, so the object scales evenly.
            holders.add(PropertyValuesHolder.ofFloat("scaleX", scale));
            holders.add(PropertyValuesHolder.ofFloat("scaleY", scale));
        }
        if (pivotY != null) {
            holders.add(PropertyValuesHolder.ofFloat("pivotY", pivotY));
        }
        // Holders are bound by property name, so the target needs setters such as setScaleX. With
        // neither scale nor pivotY set, the animator has no values.
        ObjectAnimator animator = new ObjectAnimator();
        animator.setTarget(target);
        animator.setValues(holders.toArray(new PropertyValuesHolder[0]));
        return animator;
    }
}
