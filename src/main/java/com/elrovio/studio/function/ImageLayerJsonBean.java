/*
 * Gson-mapped record of one placed image layer: scale ratio, center point, rotation angle, layer
 * number, image URL, flip and paid flags, and an optional array of face indexes. Each field has a
 * plain getter and setter, and all fields but faceIndexes carry an explicit JSON key.
 */
package com.elrovio.studio.function;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

public final class ImageLayerJsonBean {

    /**
     * Scale factor, 1.0 unless the JSON or setRatio changes it.
     */
    @SerializedName("ratio")
    private float ratio;

    @SerializedName("centerX")
    private float centerX;

    @SerializedName("centerY")
    private float centerY;

    @SerializedName("angle")
    private float angle;

    /**
     * Defaults to 0 when the key is missing.
     */
    @SerializedName("layerNumber")
    private int layerNumber;

    @SerializedName("imageUrl")
    @NonNull
    private String imageUrl = "";

    @SerializedName("isFlip")
    private boolean isFlip;

    @SerializedName("isNeedPaid")
    private boolean isNeedPaid;

    @Nullable
    private int[] faceIndexes;

    /**
     * Gson uses this no-arg constructor when it exists, so JSON without ratio keeps 1.0 instead of
     * 0.
     */
    public ImageLayerJsonBean() {
        ratio = 1.0f;
    }

    public final float getRatio() {
        ANRTrace.enter(2442);
        float ratio = this.ratio;
        ANRTrace.exit(2442);
        return ratio;
    }

    public final void setRatio(float ratio) {
        ANRTrace.enter(2443);
        this.ratio = ratio;
        ANRTrace.exit(2443);
    }

    public final float getCenterX() {
        ANRTrace.enter(2444);
        float centerX = this.centerX;
        ANRTrace.exit(2444);
        return centerX;
    }

    public final void setCenterX(float centerX) {
        ANRTrace.enter(2445);
        this.centerX = centerX;
        ANRTrace.exit(2445);
    }

    public final float getCenterY() {
        ANRTrace.enter(2446);
        float centerY = this.centerY;
        ANRTrace.exit(2446);
        return centerY;
    }

    public final void setCenterY(float centerY) {
        ANRTrace.enter(2447);
        this.centerY = centerY;
        ANRTrace.exit(2447);
    }

    public final float getAngle() {
        ANRTrace.enter(2448);
        float angle = this.angle;
        ANRTrace.exit(2448);
        return angle;
    }

    public final void setAngle(float angle) {
        ANRTrace.enter(2449);
        this.angle = angle;
        ANRTrace.exit(2449);
    }

    @Nullable
    public final int[] getFaceIndexes() {
        ANRTrace.enter(2440);
        int[] faceIndexes = this.faceIndexes;
        ANRTrace.exit(2440);
        return faceIndexes;
    }

    public final void setFaceIndexes(@Nullable int[] faceIndexes) {
        // Stores the caller's array without copying it.
        ANRTrace.enter(2441);
        this.faceIndexes = faceIndexes;
        ANRTrace.exit(2441);
    }

    @NonNull
    public final String getImageUrl() {
        ANRTrace.enter(2452);
        String imageUrl = this.imageUrl;
        ANRTrace.exit(2452);
        return imageUrl;
    }

    public final void setImageUrl(@NonNull String imageUrl) {
        // Accepts any non-null string; no URL format is checked.
        ANRTrace.enter(2453);
        this.imageUrl = imageUrl;
        ANRTrace.exit(2453);
    }

    public final int getLayerNumber() {
        ANRTrace.enter(2450);
        int layerNumber = this.layerNumber;
        ANRTrace.exit(2450);
        return layerNumber;
    }

    public final void setLayerNumber(int layerNumber) {
        ANRTrace.enter(2451);
        this.layerNumber = layerNumber;
        ANRTrace.exit(2451);
    }

    /**
     * Gson reads and writes the isFlip field directly, not through this accessor.
     */
    public final boolean isFlip() {
        ANRTrace.enter(2454);
        boolean flip = isFlip;
        ANRTrace.exit(2454);
        return flip;
    }

    public final void setFlip(boolean flip) {
        ANRTrace.enter(2455);
        isFlip = flip;
        ANRTrace.exit(2455);
    }

    public final boolean isNeedPaid() {
        ANRTrace.enter(2456);
        boolean needPaid = isNeedPaid;
        ANRTrace.exit(2456);
        return needPaid;
    }

    public final void setNeedPaid(boolean needPaid) {
        ANRTrace.enter(2457);
        isNeedPaid = needPaid;
        ANRTrace.exit(2457);
    }
}
