/*
 * Gson model for a response that carries an id, a name, an ended_at time and a list of
 * TextFontMaterial entries under its own key. It holds values only, with no logic beyond the null
 * check in setId. @Keep stops code shrinking from removing or renaming the fields that Gson fills
 * by reflection.
 */
package com.elrovio.studio.text;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@Keep
public final class TextFontMaterialJsonBean {

    @SerializedName("m_id")
    @NonNull
    private String id = "";

    /**
     * Has no serialized name, so Gson matches it to the JSON key "name".
     */
    @Nullable
    private String name;

    @SerializedName("ended_at")
    private long endedAt;

    /**
     * Stays null when the key is absent, so a missing list has to be handled as well as an empty
     * one.
     */
    @SerializedName("beautyplus_font")
    @Nullable
    private List<TextFontMaterial> textFonts;

    @NonNull
    public final String getId() {
        ANRTrace.e(23821);
        String id = this.id;
        ANRTrace.a(23821);
        return id;
    }

    public final void setId(@NonNull String id) {
        ANRTrace.e(23822);
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
        ANRTrace.a(23822);
    }

    @Nullable
    public final String getName() {
        ANRTrace.e(23823);
        String name = this.name;
        ANRTrace.a(23823);
        return name;
    }

    public final void setName(@Nullable String name) {
        ANRTrace.e(23824);
        this.name = name;
        ANRTrace.a(23824);
    }

    public final long getEndedAt() {
        ANRTrace.e(23825);
        long endedAt = this.endedAt;
        ANRTrace.a(23825);
        return endedAt;
    }

    public final void setEndedAt(long endedAt) {
        ANRTrace.e(23826);
        this.endedAt = endedAt;
        ANRTrace.a(23826);
    }

    @Nullable
    public final List<TextFontMaterial> getTextFonts() {
        ANRTrace.e(23827);
        List<TextFontMaterial> textFonts = this.textFonts;
        ANRTrace.a(23827);
        return textFonts;
    }

    public final void setTextFonts(@Nullable List<TextFontMaterial> textFonts) {
        ANRTrace.e(23828);
        this.textFonts = textFonts;
        ANRTrace.a(23828);
    }
}
