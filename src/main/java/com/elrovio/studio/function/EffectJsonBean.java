package com.elrovio.studio.function;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped colour effect of a canvas: the material it comes from, its strength (0 to 1, full
 * by default) and its place among the layers.
 */
public final class EffectJsonBean {

    @SerializedName("materialId")
    @NonNull
    private String materialId = "";

    /**
     * Gson builds the bean through the no-argument constructor, which runs this initializer, so
     * JSON without alpha keeps full strength 1.
     */
    @SerializedName("alpha")
    private float alpha = 1f;

    /**
     * 0 when the JSON has no layer number.
     */
    @SerializedName("layerNumber")
    private int layerNumber;

    @NonNull
    public final String getMaterialId() {
        return materialId;
    }

    public final void setMaterialId(@NonNull String materialId) {
        this.materialId = materialId;
    }

    public final float getAlpha() {
        return alpha;
    }

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public final int getLayerNumber() {
        return layerNumber;
    }

    public final void setLayerNumber(int layerNumber) {
        this.layerNumber = layerNumber;
    }
}
