/*
 * Carries a page theme parsed by Gson: logo and background settings as raw strings, plus a list of
 * ContentModule entries. It does not extend BaseEntity, so it has no number or abcode fields. Each
 * accessor just reads or writes one field, wrapped in an ANRTrace.e/ANRTrace.a pair with its own
 * int argument.
 */
package com.elrovio.home.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import java.util.List;

public final class ModuleTheme {

    @SerializedName("logo_new")
    @Nullable
    private String logoNew;   //新logo

    /**
     * Colors are kept as the raw JSON text; nothing in this class parses or checks their format.
     */
    @SerializedName("logo_color")
    @Nullable
    private String logoColor;   //logo主色

    @SerializedName("background_image")
    @Nullable
    private String backgroundImage;  //背景图

    @SerializedName("background_color")
    @Nullable
    private String backgroundColor; //背景色

    @SerializedName("modules")
    @Nullable
    private List<ContentModule> modules; //模块

    @Nullable
    public final String getLogoNew() {
        ANRTrace.e(37192);
        String str = this.logoNew;
        ANRTrace.a(37192);
        return str;
    }

    public final void setLogoNew(@Nullable String str) {
        ANRTrace.e(37193);
        this.logoNew = str;
        ANRTrace.a(37193);
    }

    @Nullable
    public final String getLogoColor() {
        ANRTrace.e(37194);
        String str = this.logoColor;
        ANRTrace.a(37194);
        return str;
    }

    public final void setLogoColor(@Nullable String str) {
        ANRTrace.e(37195);
        this.logoColor = str;
        ANRTrace.a(37195);
    }

    @Nullable
    public final String getBackgroundImage() {
        ANRTrace.e(37196);
        String str = this.backgroundImage;
        ANRTrace.a(37196);
        return str;
    }

    public final void setBackgroundImage(@Nullable String str) {
        ANRTrace.e(37197);
        this.backgroundImage = str;
        ANRTrace.a(37197);
    }

    @Nullable
    public final String getBackgroundColor() {
        ANRTrace.e(37198);
        String str = this.backgroundColor;
        ANRTrace.a(37198);
        return str;
    }

    public final void setBackgroundColor(@Nullable String str) {
        ANRTrace.e(37199);
        this.backgroundColor = str;
        ANRTrace.a(37199);
    }

    /**
     * Returns the stored list reference itself, not a copy, so changes the caller makes show up in
     * this object. It is null when the JSON had no modules key, since the field has no
     * initializer.
     */
    @Nullable
    public final List<ContentModule> getModules() {
        ANRTrace.e(37200);
        List list = this.modules;
        ANRTrace.a(37200);
        return list;
    }

    public final void setModules(@Nullable List<ContentModule> list) {
        ANRTrace.e(37201);
        this.modules = list;
        ANRTrace.a(37201);
    }
}
