/*
 * Gson-mapped description of one text layer: an optional nested TextGroupParam, an optional
 * template id, placement as ratio, centre, angle and layer number, an image URL with pixel width
 * and height, and a paid flag. Every accessor stores or returns its field unchanged, so any range
 * or consistency rules have to be enforced by callers. Fields that are missing from the JSON keep
 * their initial values, because Gson creates instances through the implicit no-argument
 * constructor.
 */
package com.elrovio.studio.function;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.studio.text.TextGroupParam;
import com.google.gson.annotations.SerializedName;

public final class TextLayerParam {

    /**
     * May stay null when the JSON has no "textParam" entry, so readers must check it.
     */
    @SerializedName("textParam")
    @Nullable
    private TextGroupParam textParam;

    @SerializedName("textTemplateId")
    @Nullable
    private String textTemplateId = "";

    /**
     * Scale defaults to 1 rather than 0, so a missing "ratio" leaves the layer at its unscaled
     * size.
     */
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

    @SerializedName("imageUrl")
    @NonNull
    private String imageUrl = "";

    /**
     * Width and height are plain ints that default to 0 when absent; nothing here checks them
     * against the image.
     */
    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    /**
     * The JSON key is "isNeedPaid", while the accessors are isNeedPaid and setNeedPaid.
     */
    @SerializedName("isNeedPaid")
    private boolean isNeedPaid;

    public final float getAngle() {
        return this.angle;
    }

    public final float getCenterX() {
        return this.centerX;
    }

    public final float getCenterY() {
        return this.centerY;
    }

    public final int getHeight() {
        return this.height;
    }

    @NonNull
    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final int getLayerNumber() {
        return this.layerNumber;
    }

    public final float getRatio() {
        return this.ratio;
    }

    @Nullable
    public final TextGroupParam getTextParam() {
        return this.textParam;
    }

    @Nullable
    public final String getTextTemplateId() {
        return this.textTemplateId;
    }

    public final int getWidth() {
        return this.width;
    }

    public final boolean isNeedPaid() {
        return this.isNeedPaid;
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

    public final void setHeight(int height) {
        this.height = height;
    }

    /**
     * The non-null annotation is the only guard; the field is assigned as passed.
     */
    public final void setImageUrl(@NonNull String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setLayerNumber(int layerNumber) {
        this.layerNumber = layerNumber;
    }

    public final void setNeedPaid(boolean isNeedPaid) {
        this.isNeedPaid = isNeedPaid;
    }

    public final void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public final void setTextParam(@Nullable TextGroupParam textParam) {
        this.textParam = textParam;
    }

    /**
     * Accepts null, which replaces the initial value.
     */
    public final void setTextTemplateId(@Nullable String textTemplateId) {
        this.textTemplateId = textTemplateId;
    }

    public final void setWidth(int width) {
        this.width = width;
    }
}
