/*
 * Gson-mapped blush record that becomes a MakeupMaterial through the colour mapping chain.
 * ColorMakeup fills in the colour fields first, then this class adds a fixed default alpha and the
 * recommended blush material ids.
 */
package com.elrovio.repository.child.makeup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class BlushMakeup extends ColorMakeup {

    @SerializedName("beautyplus_blush_m_id")
    @Nullable
    private
    List<String> blushMaterialIds;

    @Override
    @NonNull
    public MakeupMaterial toEntity() {
        MakeupMaterial material = super.toEntity();
        // This is set after super.toEntity(), so 80 replaces any alpha an earlier step in the
        // chain assigned.
        material.setDefaultAlpha(80);
        // This is null when the JSON lacks the beautyplus_blush_m_id key.
        material.setRecommends(blushMaterialIds);
        return material;
    }

    @Nullable
    public List<String> getBlushMaterialIds() {
        return blushMaterialIds;
    }

    public void setBlushMaterialIds(@Nullable List<String> blushMaterialIds) {
        this.blushMaterialIds = blushMaterialIds;
    }
}
