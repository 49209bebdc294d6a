/*
 * Gson model for a group of stylize entries: the JSON keys m_id, name and beautyplus_stylize fill
 * the id, the name and the item list. Any of these fields stays null when its key is absent, so
 * getItems is checked before iterating.
 */
package com.elrovio.studio.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 网络AI样式分组
 */
public final class StylizeGroup {

    @SerializedName("m_id")
    @Nullable
    private String mId;
    @SerializedName("name")
    @Nullable
    private String name;
    @SerializedName("beautyplus_stylize")
    @Nullable
    private List<StylizeItem> items;


    @Nullable
    public final List<StylizeItem> getItems() {
        return items;
    }

    @Nullable
    public final String getMId() {
        return mId;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    public final void setItems(@Nullable List<StylizeItem> list) {
        items = list;
    }

    public final void setMId(@Nullable String str) {
        mId = str;
    }

    public final void setName(@Nullable String str) {
        name = str;
    }
}
