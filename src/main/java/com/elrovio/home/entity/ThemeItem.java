/*
 * Represents one theme entry parsed by Gson, with display fields (icon, color, title, picture,
 * theme number) and three int flags that drive isUnlocked. Each accessor only reads or writes one
 * field between a matching ANRTrace.e/ANRTrace.a pair. isUnlocked combines these flags with
 * AppSettings.isNewUserForSubscribeAr() to decide whether the theme is available.
 */
package com.elrovio.home.entity;

import androidx.annotation.Nullable;

import app.settings.AppSettings;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

public final class ThemeItem extends BaseEntity {
    @SerializedName("icon")
    @Nullable
    private String icon;

    /**
     * 主题素材id
     */
    @SerializedName("theme_number")
    @Nullable
    private String themeNumber;

    @SerializedName("color")
    @Nullable
    private String color;

    @SerializedName("title")
    @Nullable
    private String title;

    @SerializedName("picture")
    @Nullable
    private String picture;

    /**
     * isPaid, paidType and newAr are primitive ints, so they read 0 when their keys are absent;
     * only the value 1 counts in isUnlocked.
     */
    @SerializedName("is_paid")
    private int isPaid;

    @SerializedName("paid_type")
    private int paidType;

    @SerializedName("new_ar")
    private int newAr;

    @Nullable
    public final String getColor() {
        ANRTrace.e(36351);
        String str = this.color;
        ANRTrace.a(36351);
        return str;
    }

    public final void setColor(@Nullable String str) {
        ANRTrace.e(36352);
        this.color = str;
        ANRTrace.a(36352);
    }

    @Nullable
    public final String getIcon() {
        ANRTrace.e(36345);
        String str = this.icon;
        ANRTrace.a(36345);
        return str;
    }

    public final void setIcon(@Nullable String str) {
        ANRTrace.e(36346);
        this.icon = str;
        ANRTrace.a(36346);
    }

    @Nullable
    public final String getTitle() {
        ANRTrace.e(36355);
        String str = this.title;
        ANRTrace.a(36355);
        return str;
    }

    public final void setTitle(@Nullable String str) {
        ANRTrace.e(36356);
        this.title = str;
        ANRTrace.a(36356);
    }

    public final int getNewAr() {
        ANRTrace.e(36359);
        int i = this.newAr;
        ANRTrace.a(36359);
        return i;
    }

    public final void setNewAr(int i) {
        ANRTrace.e(36360);
        this.newAr = i;
        ANRTrace.a(36360);
    }

    public final int getIsPaid() {
        ANRTrace.e(36347);
        int i = this.isPaid;
        ANRTrace.a(36347);
        return i;
    }

    public final void setIsPaid(int i) {
        ANRTrace.e(36348);
        this.isPaid = i;
        ANRTrace.a(36348);
    }

    public final int getPaidType() {
        ANRTrace.e(36357);
        int i = this.paidType;
        ANRTrace.a(36357);
        return i;
    }

    public final void setPaidType(int i) {
        ANRTrace.e(36358);
        this.paidType = i;
        ANRTrace.a(36358);
    }

    @Nullable
    public final String getPicture() {
        ANRTrace.e(36349);
        String str = this.picture;
        ANRTrace.a(36349);
        return str;
    }

    public final void setPicture(@Nullable String str) {
        ANRTrace.e(36350);
        this.picture = str;
        ANRTrace.a(36350);
    }

    @Nullable
    public final String getThemeNumber() {
        ANRTrace.e(36353);
        String str = this.themeNumber;
        ANRTrace.a(36353);
        return str;
    }

    public final void setThemeNumber(@Nullable String str) {
        ANRTrace.e(36354);
        this.themeNumber = str;
        ANRTrace.a(36354);
    }

    /**
     * A theme is unlocked when isPaid is 1; otherwise it is unlocked only when paidType is 1 and
     * either the AppSettings check returns true or newAr is 1. Examples: isPaid 0 with paidType 0
     * gives false without calling AppSettings; isPaid 0, paidType 1, newAr 0 depends only on
     * AppSettings; isPaid 0, paidType 1, newAr 1 gives true whatever AppSettings returns.
     */
    public final boolean isUnlocked() {
        ANRTrace.e(36361);
        boolean unlocked = true;
        // The early exit needs its own ANRTrace.a so that the trace pair is closed on both return
        // paths.
        if (this.isPaid == 1) {
            ANRTrace.a(36361);
            return true;
        }
        // && and || short-circuit: AppSettings is consulted only when paidType is 1, and newAr is
        // checked only when that call returns false.
        if (!(1 == this.paidType && (AppSettings.isNewUserForSubscribeAr() || 1 == this.newAr))) {
            unlocked = false;
        }
        ANRTrace.a(36361);
        return unlocked;
    }
}
