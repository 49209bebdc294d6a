/*
 * Gson-mapped eyebrow record built on the downloadable-file mapping of OnlineMaterial. toEntity
 * keeps everything that chain sets and adds only the recommended eyebrow colour ids read from
 * beautyplus_eyebrow_color_m_id.
 */
package com.elrovio.repository.child.makeup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class EyebrowMakeup extends OnlineMaterial {

    @SerializedName("beautyplus_eyebrow_color_m_id")
    @Nullable
    private
    List<String> eyebrowColorIds;

    @Override
    @NonNull
    public MakeupMaterial toEntity() {
        MakeupMaterial material = super.toEntity();
        // This is null when that key is absent from the JSON.
        material.setRecommends(eyebrowColorIds);
        return material;
    }

    @Nullable
    public List<String> getEyebrowColorIds() {
        return eyebrowColorIds;
    }

    public void setEyebrowColorIds(@Nullable List<String> eyebrowColorIds) {
        this.eyebrowColorIds = eyebrowColorIds;
    }

}
