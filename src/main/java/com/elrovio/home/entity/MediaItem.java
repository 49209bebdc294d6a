/*
 * Describes one picture or video entry parsed from the JSON keys w, h, type, tag and url. The
 * three strings start non-null: type starts as the TYPE_IMAGE value, and tag and url start empty.
 * Their setters throw on null through Kotlin's parameter check, so values set in code keep the
 * NonNull getters true. The companion holds no members.
 */
package com.elrovio.home.entity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MediaItem {

    /**
     * Value of type for a picture; it is also the field's starting value.
     */
    @NonNull
    public static final String TYPE_IMAGE = "img";
    /**
     * Value of type for a video.
     */
    @NonNull
    public static final String TYPE_VIDEO = "mp4";
    public static final Companion Companion;

    /***
     * @[int] w 视频或者图片的宽
     */
    @SerializedName("w")
    private int width;

    /***
     * @[int] h 视频或者图片的高
     */
    @SerializedName("h")
    private int height;

    /***
     * @[String] type 类型 : img-图片 mp4-视频
     */
    @SerializedName("type")
    @NonNull
    private String type = "img";

    /***
     * @[String] tag 视频或者图片的标签
     */
    @SerializedName("tag")
    @NonNull
    private String tag = "";

    /**
     * @[String]  视频或者图片的下载链接
     */
    @SerializedName("url")
    @NonNull
    private String url = "";


    /**
     * Width and height are plain ints with no range check, and each stays 0 when the JSON omits w
     * or h.
     */
    public final int getHeight() {
        ANRTrace.enter(32975);
        ANRTrace.exit(32975);
        return this.height;
    }

    @NonNull
    public final String getTag() {
        ANRTrace.enter(32979);
        ANRTrace.exit(32979);
        return this.tag;
    }

    @NonNull
    public final String getType() {
        ANRTrace.enter(32977);
        ANRTrace.exit(32977);
        return this.type;
    }

    @NonNull
    public final String getUrl() {
        ANRTrace.enter(32981);
        ANRTrace.exit(32981);
        return this.url;
    }

    public final int getWidth() {
        ANRTrace.enter(32973);
        ANRTrace.exit(32973);
        return this.width;
    }

    public final void setHeight(int height) {
        ANRTrace.enter(32976);
        this.height = height;
        ANRTrace.exit(32976);
    }

    public final void setTag(@NonNull String tag) {
        ANRTrace.enter(32980);
        // Throws for null, so tag never becomes null through this setter.
        Intrinsics.checkNotNullParameter(tag, "<set-?>");
        this.tag = tag;
        ANRTrace.exit(32980);
    }

    /**
     * No check is made that type is img or mp4; any non-null string is kept.
     */
    public final void setType(@NonNull String type) {
        ANRTrace.enter(32978);
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
        ANRTrace.exit(32978);
    }

    public final void setUrl(@NonNull String url) {
        ANRTrace.enter(32982);
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
        ANRTrace.exit(32982);
    }

    public final void setWidth(int width) {
        ANRTrace.enter(32974);
        this.width = width;
        ANRTrace.exit(32974);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        ANRTrace.enter(32983);
        // Created once when the class loads; the constructor ignores the marker argument.
        Companion = new Companion(null);
        ANRTrace.exit(32983);
    }

}
