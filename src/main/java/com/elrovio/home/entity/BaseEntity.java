/*
 * Base for the Gson entities, holding the abcode and number keys. abCode has no setter, and
 * setNumber rejects null through Intrinsics.checkNotNullParameter, which throws, so number stays
 * non-null.
 */
package com.elrovio.home.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseEntity {
    @SerializedName("abcode")
    @Nullable
    private String abCode;

    @SerializedName("number")
    @NonNull
    private String number = "";

    @Nullable
    public final String getAbCode() {
        return abCode;
    }

    @NonNull
    public final String getNumber() {
        return number;
    }

    public final void setNumber(@NonNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        number = str;
    }
}
