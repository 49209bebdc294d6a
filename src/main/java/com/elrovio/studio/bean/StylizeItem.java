/*
 * Gson model for one stylize entry read from JSON, where each field takes the value of the key
 * named in its SerializedName. The flags is_hot, is_heavy_effect and is_need_face stay ints, and
 * isHot, isHeavyEffect and isNeedFace return those ints unchanged rather than booleans. A missing
 * int key leaves 0, and a missing string or map key leaves null.
 */
package com.elrovio.studio.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedHashMap;

/**
 * 网络AI样式
 */
public final class StylizeItem {

    /**
     * Six numeric constants for the type field; nothing in this class checks type against them.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final Companion Companion = new Companion(null);
    @SerializedName("m_id")
    @Nullable
    private String mId;
    @SerializedName("is_hot")
    private int hot;
    @SerializedName("type")
    private int type;
    @SerializedName("path")
    @Nullable
    private String path;
    @SerializedName("icon")
    @Nullable
    private String icon;
    @SerializedName("name")
    @Nullable
    private String name;
    @SerializedName("is_heavy_effect")
    private int heavyEffect;
    /**
     * paid_type is kept as a raw int, and this class does not map its values to paid states.
     */
    @SerializedName("paid_type")
    private int paidType;
    @SerializedName("is_need_face")
    private int needFace;
    /**
     * Declared as a LinkedHashMap, so Gson keeps the key order of the JSON object when it fills
     * the map; each value is read as an Integer.
     */
    @SerializedName("effectParams")
    @Nullable
    private LinkedHashMap<String, Integer> effectParams;

    @Nullable
    public final LinkedHashMap<String, Integer> getEffectParams() {
        return effectParams;
    }

    @Nullable
    public final String getIcon() {
        return icon;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    public final int getPaidType() {
        return paidType;
    }

    @Nullable
    public final String getPath() {
        return path;
    }

    @Nullable
    public final String getMId() {
        return mId;
    }

    public final int getType() {
        return type;
    }

    public final int isHeavyEffect() {
        return heavyEffect;
    }

    public final int isHot() {
        return hot;
    }

    public final int isNeedFace() {
        return needFace;
    }

    public final void setEffectParams(@Nullable LinkedHashMap<String, Integer> linkedHashMap) {
        effectParams = linkedHashMap;
    }

    public final void setHeavyEffect(int i) {
        heavyEffect = i;
    }

    public final void setHot(int i) {
        hot = i;
    }

    public final void setIcon(@Nullable String str) {
        icon = str;
    }

    public final void setName(@Nullable String str) {
        name = str;
    }

    public final void setNeedFace(int i) {
        needFace = i;
    }

    public final void setPaidType(int i) {
        paidType = i;
    }

    public final void setPath(@Nullable String str) {
        path = str;
    }

    public final void setMId(@Nullable String str) {
        mId = str;
    }

    public final void setType(int i) {
        type = i;
    }

    /**
     * An empty holder reached through the static Companion field; both of its constructors do
     * nothing.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
