/*
 * Gson-mapped base for colour-based makeup. toEntity builds on the parent mapping, tags the
 * material with config type 1, and writes the single color string into both the style config and
 * the color.
 */
package com.elrovio.repository.child.makeup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class ColorMakeup extends MakeupMaterialRemote {

    @SerializedName("color")
    @Nullable
    private String color;

    @Override
    @NonNull
    public MakeupMaterial toEntity() {
        MakeupMaterial material = super.toEntity();
        // Subclasses call super first, so anything they set afterwards overrides these values.
        material.setConfigType(1);
        // the colour value also serves as the style config
        material.setStyleConfig(color);
        material.setColor(color);
        return material;
    }

    @Nullable
    public final String getColor() {
        return color;
    }

    public final void setColor(@Nullable String color) {
        this.color = color;
    }

}
