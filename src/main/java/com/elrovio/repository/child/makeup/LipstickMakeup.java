/*
 * Gson-mapped lipstick record that becomes a MakeupMaterial through the colour mapping chain.
 * ColorMakeup fills in the colour fields first, then this class adds a fixed default alpha and the
 * recommended lipstick material ids.
 */
package com.elrovio.repository.child.makeup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class LipstickMakeup extends ColorMakeup {

    @SerializedName("beautyplus_lipstick_m_id")
    @Nullable
    private
    List<String> lipstickMaterialIds;

    @Override
    @NonNull
    public MakeupMaterial toEntity() {
        MakeupMaterial material = super.toEntity();
        // This is set after super.toEntity(), so 80 replaces any alpha an earlier step in the
        // chain assigned.
        material.setDefaultAlpha(80);
        // This is null when the JSON lacks the beautyplus_lipstick_m_id key.
        material.setRecommends(lipstickMaterialIds);
        return material;
    }

    @Nullable
    public List<String> getLipstickMaterialIds() {
        return lipstickMaterialIds;
    }

    public void setLipstickMaterialIds(@Nullable List<String> lipstickMaterialIds) {
        this.lipstickMaterialIds = lipstickMaterialIds;
    }

}
