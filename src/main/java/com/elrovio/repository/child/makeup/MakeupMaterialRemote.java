package com.elrovio.repository.child.makeup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * The fields every online makeup material has, as the material API sends them. Subclasses add the
 * colour or the file and turn it into a stored {@link MakeupMaterial}; the compators then set its
 * part type and sort order.
 */
public class MakeupMaterialRemote {

    @SerializedName("id")
    @Nullable
    private String id;
    @SerializedName("name")
    @Nullable
    private String name;
    @SerializedName("icon")
    @Nullable
    private String icon;
    @SerializedName("paid_type")
    private int paidType;
    @SerializedName("default_alpha")
    private int defaultAlpha = 100;
    @SerializedName("is_new")
    private int isNew;
    @SerializedName("new_time")
    private long newTime;
    @SerializedName("ended_at")
    private long endedAt;

    @NonNull
    public MakeupMaterial toEntity() {
        MakeupMaterial material = new MakeupMaterial();
        material.setOnlineId(id);
        material.setName(name);
        material.setIcon(icon);
        material.setPaidType(paidType);
        material.setDefaultAlpha(defaultAlpha);
        material.setNewFlag(isNew);
        material.setNewTime(newTime);
        material.setEndedAt(endedAt);
        return material;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getIcon() {
        return icon;
    }
}
