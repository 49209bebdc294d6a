/*
 * Gson-mapped eyelash record built on the downloadable-file mapping of OnlineMaterial. toEntity
 * keeps everything that chain sets and adds only the recommended eyelash colour ids read from
 * beautyplus_eyelash_color_m_id.
 */
package com.elrovio.repository.child.makeup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class EyelashMakeup extends OnlineMaterial {

    @SerializedName("beautyplus_eyelash_color_m_id")
    @Nullable
    private
    List<String> eyelashColorIds;

    @Override
    @NonNull
    public MakeupMaterial toEntity() {
        MakeupMaterial material = super.toEntity();
        // This is null when that key is absent from the JSON.
        material.setRecommends(eyelashColorIds);
        return material;
    }

    @Nullable
    public List<String> getEyelashColorIds() {
        return eyelashColorIds;
    }

    public void setEyelashColorIds(@Nullable List<String> eyelashColorIds) {
        this.eyelashColorIds = eyelashColorIds;
    }

}
