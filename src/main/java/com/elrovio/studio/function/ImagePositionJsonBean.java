/*
 * Gson-mapped placement of an image: scale ratio, center point and rotation angle, under the same
 * JSON keys that ImageLayerJsonBean uses, with plain accessors and a readable toString.
 */
package com.elrovio.studio.function;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

public final class ImagePositionJsonBean {

    @SerializedName("ratio")
    private float ratio;

    @SerializedName("centerX")
    private float centerX;

    @SerializedName("centerY")
    private float centerY;

    @SerializedName("angle")
    private float angle;

    /**
     * Gson calls this no-arg constructor, so a missing ratio key leaves 1 instead of 0, while
     * centerX, centerY and angle stay 0.
     */
    public ImagePositionJsonBean() {
        ratio = 1;
    }

    public final float getRatio() {
        ANRTrace.enter(11784);
        float ratio = this.ratio;
        ANRTrace.exit(11784);
        return ratio;
    }

    /**
     * No range check is made; zero or negative ratios are stored as given.
     */
    public final void setRatio(float ratio) {
        ANRTrace.enter(11785);
        this.ratio = ratio;
        ANRTrace.exit(11785);
    }

    public final float getCenterX() {
        ANRTrace.enter(11786);
        float centerX = this.centerX;
        ANRTrace.exit(11786);
        return centerX;
    }

    public final void setCenterX(float centerX) {
        ANRTrace.enter(11787);
        this.centerX = centerX;
        ANRTrace.exit(11787);
    }

    public final float getCenterY() {
        ANRTrace.enter(11788);
        float centerY = this.centerY;
        ANRTrace.exit(11788);
        return centerY;
    }

    public final void setCenterY(float centerY) {
        ANRTrace.enter(11789);
        this.centerY = centerY;
        ANRTrace.exit(11789);
    }

    public final float getAngle() {
        ANRTrace.enter(11790);
        float angle = this.angle;
        ANRTrace.exit(11790);
        return angle;
    }

    public final void setAngle(float angle) {
        ANRTrace.enter(11791);
        this.angle = angle;
        ANRTrace.exit(11791);
    }

    @NonNull
    @Override
    public String toString() {
        ANRTrace.enter(11792);
        String text = "ImagePositionJsonBean(" +
                "ratio=" + ratio +
                ", centerX=" + centerX +
                ", centerY=" + centerY +
                ", angle=" + angle +
                ')';
        ANRTrace.exit(11792);
        return text;
    }

}
