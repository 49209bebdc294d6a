/*
 * Holds one article entry parsed by Gson: each field takes the JSON key named in its
 * @SerializedName, and the number and abcode keys come from BaseEntity. Each getter and setter
 * only reads or writes its own field, wrapped between ANRTrace.e and ANRTrace.a calls that share
 * one int argument unique to that accessor.
 */
package com.elrovio.home.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

public final class ArticleItem extends BaseEntity {
    @SerializedName("title")
    @Nullable
    private String title;

    @SerializedName("summary")
    @Nullable
    private String summary;

    @SerializedName("picture")
    @Nullable
    private String picture;

    /**
     * Starts at 0 instead of null, so an object whose JSON has no category_id key still reports 0.
     * Calling setCategoryId(null) can still make the getter return null.
     */
    @SerializedName("category_id")
    @Nullable
    private Integer categoryId = Integer.valueOf(0);

    @SerializedName("url")
    @Nullable
    private String url;

    @Nullable
    public final String getTitle() {
        ANRTrace.e(31399);
        // The field is copied to a local first so that ANRTrace.a runs before the return; every
        // accessor below keeps this e-then-a order.
        String str = this.title;
        ANRTrace.a(31399);
        return str;
    }

    public final void setTitle(@Nullable String str) {
        ANRTrace.e(31400);
        this.title = str;
        ANRTrace.a(31400);
    }

    @Nullable
    public final String getSummary() {
        ANRTrace.e(31405);
        String str = this.summary;
        ANRTrace.a(31405);
        return str;
    }

    public final void setSummary(@Nullable String str) {
        ANRTrace.e(31406);
        this.summary = str;
        ANRTrace.a(31406);
    }

    @Nullable
    public final String getPicture() {
        ANRTrace.e(31401);
        String str = this.picture;
        ANRTrace.a(31401);
        return str;
    }

    public final void setPicture(@Nullable String str) {
        ANRTrace.e(31402);
        this.picture = str;
        ANRTrace.a(31402);
    }

    @Nullable
    public final Integer getCategoryId() {
        ANRTrace.e(31397);
        Integer num = this.categoryId;
        ANRTrace.a(31397);
        return num;
    }

    public final void setCategoryId(@Nullable Integer num) {
        ANRTrace.e(31398);
        this.categoryId = num;
        ANRTrace.a(31398);
    }

    @Nullable
    public final String getUrl() {
        ANRTrace.e(31403);
        String str = this.url;
        ANRTrace.a(31403);
        return str;
    }

    public final void setUrl(@Nullable String str) {
        ANRTrace.e(31404);
        this.url = str;
        ANRTrace.a(31404);
    }
}
