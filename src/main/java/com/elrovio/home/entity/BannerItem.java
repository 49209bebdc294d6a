/*
 * Describes one banner parsed by Gson: a picture, link fields, an aspect ratio kept as text, and a
 * list of media items. The media queries scan mediaList in order and take the first item whose
 * type is "mp4" for video or "img" for image, so only the first match of each kind is ever seen.
 * An ad slot can be attached with setAdSlot; it is not read from JSON. As in the other entities,
 * each accessor brackets its work with a matching ANRTrace.e/ANRTrace.a pair.
 */
package com.elrovio.home.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BannerItem extends BaseEntity {
    @SerializedName("picture")
    @Nullable
    private String picture;

    /**
     * Defaults to 0 when the JSON has no link_type key; this class does not interpret the value
     * itself.
     */
    @SerializedName("link_type")
    @Nullable
    private Integer linkType = Integer.valueOf(0);

    @SerializedName("link_address")
    @Nullable
    private String linkAddress;

    @SerializedName("aspect_ratio")
    @Nullable
    private String aspectRatio;

    /**
     * Order matters, because the lookups below stop at the first item of a matching type. A null
     * list makes every lookup report no media.
     */
    @SerializedName("media")
    @Nullable
    private List<MediaItem> mediaList;

    /**
     * Because it is transient, Gson parsing and Java serialization both skip it, so it stays null
     * after parsing until setAdSlot is called.
     */
    @Nullable
    private transient BannerAdSlot adSlot;

    @Nullable
    public final String getPicture() {
        ANRTrace.e(4347);
        String str = picture;
        ANRTrace.a(4347);
        return str;
    }

    public final void setPicture(@Nullable String picture) {
        ANRTrace.e(4348);
        this.picture = picture;
        ANRTrace.a(4348);
    }

    @Nullable
    public final Integer getLinkType() {
        ANRTrace.e(4349);
        Integer num = linkType;
        ANRTrace.a(4349);
        return num;
    }

    public final void setLinkType(@Nullable Integer linkType) {
        ANRTrace.e(4350);
        this.linkType = linkType;
        ANRTrace.a(4350);
    }

    @Nullable
    public final String getLinkAddress() {
        ANRTrace.e(4351);
        String str = linkAddress;
        ANRTrace.a(4351);
        return str;
    }

    public final void setLinkAddress(@Nullable String linkAddress) {
        ANRTrace.e(4352);
        this.linkAddress = linkAddress;
        ANRTrace.a(4352);
    }

    @Nullable
    public final String getAspectRatio() {
        ANRTrace.e(4353);
        String str = aspectRatio;
        ANRTrace.a(4353);
        return str;
    }

    public final void setAspectRatio(@Nullable String aspectRatio) {
        ANRTrace.e(4354);
        this.aspectRatio = aspectRatio;
        ANRTrace.a(4354);
    }

    @Nullable
    public final BannerAdSlot getAdSlot() {
        ANRTrace.e(4355);
        BannerAdSlot adSlot2 = adSlot;
        ANRTrace.a(4355);
        return adSlot2;
    }

    public final void setAdSlot(@Nullable BannerAdSlot adSlot2) {
        ANRTrace.e(4356);
        adSlot = adSlot2;
        ANRTrace.a(4356);
    }

    @Nullable
    public final List<MediaItem> getMediaList() {
        ANRTrace.e(4357);
        List list = mediaList;
        ANRTrace.a(4357);
        return list;
    }

    public final void setMediaList(@Nullable List<MediaItem> list) {
        ANRTrace.e(4358);
        mediaList = list;
        ANRTrace.a(4358);
    }

    /**
     * Intrinsics.areEqual tolerates a null type, so an item without a type simply fails to match.
     * This is the same scan as getVideoMedia, reduced to whether it found anything.
     */
    public final boolean hasVideo() {
        ANRTrace.e(4359);
        MediaItem videoMedia = null;
        List<MediaItem> list = mediaList;
        if (list != null) {
            for (MediaItem item : list) {
                if (Intrinsics.areEqual(item.getType(), "mp4")) {
                    videoMedia = item;
                    break;
                }
            }
        }
        boolean hasVideo = videoMedia != null;
        ANRTrace.a(4359);
        return hasVideo;
    }

    /**
     * Only counts as an image banner when no video media is present.
     */
    public final boolean hasImage() {
        ANRTrace.e(4360);
        boolean hasImage = false;
        // Example: for media [img, mp4], hasVideo is true, so this returns false even though
        // getImageMedia would still return the img item.
        if (!hasVideo()) {
            MediaItem imageMedia = null;
            List<MediaItem> list = mediaList;
            if (list != null) {
                for (MediaItem item : list) {
                    if (Intrinsics.areEqual(item.getType(), "img")) {
                        imageMedia = item;
                        break;
                    }
                }
            }
            hasImage = imageMedia != null;
        }
        ANRTrace.a(4360);
        return hasImage;
    }

    @Nullable
    public final MediaItem getVideoMedia() {
        ANRTrace.e(4361);
        MediaItem videoMedia = null;
        List<MediaItem> list = mediaList;
        if (list != null) {
            for (MediaItem item : list) {
                if (Intrinsics.areEqual(item.getType(), "mp4")) {
                    videoMedia = item;
                    break;
                }
            }
        }
        ANRTrace.a(4361);
        return videoMedia;
    }

    /**
     * Unlike hasImage, this does not check for video first: with [mp4, img] it still returns the
     * img item.
     */
    @Nullable
    public final MediaItem getImageMedia() {
        ANRTrace.e(4362);
        MediaItem imageMedia = null;
        List<MediaItem> list = mediaList;
        if (list != null) {
            for (MediaItem item : list) {
                if (Intrinsics.areEqual(item.getType(), "img")) {
                    imageMedia = item;
                    break;
                }
            }
        }
        ANRTrace.a(4362);
        return imageMedia;
    }

    /** Same as {@link #hasVideo()}. */
    public final boolean isVideo() {
        return hasVideo();
    }
}
