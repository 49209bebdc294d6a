/*
 * Placement data for one sticker, read and written through Gson under the same JSON keys: sticker
 * id, scale ratio, centre point, rotation angle, stacking layer number and a flip flag. The
 * accessors store and return values as given, with no checks or conversions.
 */
package com.elrovio.studio.function;

import com.google.gson.annotations.SerializedName;

public final class StickerParam {

    @SerializedName("stickerId")
    private int stickerId;

    @SerializedName("ratio")
    private float ratio = 1;

    @SerializedName("centerX")
    private float centerX;

    @SerializedName("centerY")
    private float centerY;

    @SerializedName("angle")
    private float angle;

    @SerializedName("layerNumber")
    private int layerNumber;

    /**
     * The JSON key keeps the "is" prefix, while the accessors are isFlip and setFlip.
     */
    @SerializedName("isFlip")
    private boolean isFlip;

    public final float getAngle() {
        return this.angle;
    }

    public final float getCenterX() {
        return this.centerX;
    }

    public final float getCenterY() {
        return this.centerY;
    }

    public final int getLayerNumber() {
        return this.layerNumber;
    }

    public final float getRatio() {
        return this.ratio;
    }

    public final int getStickerId() {
        return this.stickerId;
    }

    public final boolean isFlip() {
        return this.isFlip;
    }

    public final void setAngle(float angle) {
        this.angle = angle;
    }

    public final void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public final void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    public final void setFlip(boolean isFlip) {
        this.isFlip = isFlip;
    }

    public final void setLayerNumber(int layerNumber) {
        this.layerNumber = layerNumber;
    }

    public final void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public final void setStickerId(int stickerId) {
        this.stickerId = stickerId;
    }
}
