/*
 * Holds one home-page banner read from JSON through Gson's serialized names: a picture address, an
 * integer link type and a link address. Picture and link address may be null, and only the picture
 * can be changed after parsing.
 */
package com.elrovio.home.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

public final class HomeBanner extends BaseEntity {

    /***
     * @[String]    Banner  图片url
     */
    @Nullable
    @SerializedName("picture")
    private String picture;

    /***
     * @[int]    跳转类型
     */
    @SerializedName("link_type")
    private int linkType;

    /***
     * @[String]  指向链接
     */
    @Nullable
    @SerializedName("link_address")
    private String linkAddress;

    /**
     * Stays 0 when link_type is absent, since that is an int field's default.
     */
    public final int getLinkType() {
        ANRTrace.enter(35532);
        ANRTrace.exit(35532);
        return this.linkType;
    }

    @Nullable
    public final String getLinkAddress() {
        ANRTrace.enter(35533);
        ANRTrace.exit(35533);
        return this.linkAddress;
    }

    @Nullable
    public final String getPicture() {
        ANRTrace.enter(35530);
        ANRTrace.exit(35530);
        return this.picture;
    }

    public final void setPicture(@Nullable String picture) {
        ANRTrace.enter(35531);
        this.picture = picture;
        ANRTrace.exit(35531);
    }

}
