package com.elrovio.studio.function;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped background of a canvas: its fill type (BackgroundType's TYPE_* values), the colours
 * of a solid or gradient fill, the texture picture of a texture fill, and the aspect ratio.
 */
public final class BackgroundJsonBean {

    /**
     * 0 when the JSON has no type.
     */
    @SerializedName("type")
    private int type;

    /**
     * Null when the JSON has no colours. How many colours a fill needs is not checked here.
     */
    @SerializedName("colors")
    @Nullable
    private int[] colors;

    @SerializedName("textureUrl")
    @Nullable
    private String textureUrl;

    /**
     * 0 when the JSON has no ratio.
     */
    @SerializedName("ratio")
    private float ratio;

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Nullable
    public final int[] getColors() {
        return colors;
    }

    public final void setColors(@Nullable int[] colors) {
        this.colors = colors;
    }

    @Nullable
    public final String getTextureUrl() {
        return textureUrl;
    }

    public final void setTextureUrl(@Nullable String textureUrl) {
        this.textureUrl = textureUrl;
    }

    public final float getRatio() {
        return ratio;
    }

    public final void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
