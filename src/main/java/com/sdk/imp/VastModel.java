package com.sdk.imp;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import app.common.util.KeyUtil;

import com.sdk.imp.internal.loader.Ad;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A parsed VAST document: the linear creative with its media files, tracking urls, click-through
 * and companion ads. Models are cached on disk by serialization (see FullscreenVideoLoader), so
 * everything but the ad it was loaded for is serializable; the ad is set again after every load.
 */
public class VastModel implements Serializable {

    /**
     * Cached models are read back with this id, so changing it, or changing the fields
     * incompatibly, makes existing cache files fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** How long a cached document stays usable after it was saved. */
    public static final long CACHE_EXPIRY_MILLIS = 24L * 60 * 60 * 1000;

    /** Media types a video card can play. */
    private static final String[] PLAYABLE_TYPES = {"video/mp4", "video/3gpp", "video/webm"};

    /** One MediaFile element of the linear creative. */
    public static class MediaFile implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Text of the MediaFile element, trimmed by the parser. A file without one is never
         * playable.
         */
        public String url;
        public String type;
        public String delivery;
        /**
         * Width, height and bitrate are 0 when the attribute is missing or is not an integer.
         */
        public int width;
        public int height;
        public int bitrate;

        public MediaFile() {
        }

        public MediaFile(String url, String type, int width, int height) {
            this.url = url;
            this.type = type;
            this.width = width;
            this.height = height;
        }

        /**
         * A url is required. A missing or empty type is accepted as playable. Otherwise the type
         * must match PLAYABLE_TYPES ignoring case and surrounding spaces, so " VIDEO/MP4 "
         * matches.
         */
        public boolean isPlayable() {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            if (TextUtils.isEmpty(type)) {
                return true;
            }
            for (String playable : PLAYABLE_TYPES) {
                if (playable.equalsIgnoreCase(type.trim())) {
                    return true;
                }
            }
            return false;
        }
    }

    /** One Companion of the CompanionAds element. */
    public static class CompanionAds implements Serializable {
        private static final long serialVersionUID = 1L;
        private int width;
        private int height;
        /**
         * These lists are filled through their getters, and the parser adds only non-empty values.
         */
        private final List<String> staticResourceList = new ArrayList<>();
        private final List<String> htmlResourceList = new ArrayList<>();
        private String clickThrough;
        private final List<String> clickTrackings = new ArrayList<>();
        private final List<String> creativeViewTrackings = new ArrayList<>();

        public int getWidth() { return width; }
        public void setWidth(int width) { this.width = width; }
        public int getHeight() { return height; }
        public void setHeight(int height) { this.height = height; }
        public List<String> getStaticResourceList() { return staticResourceList; }
        public List<String> getHtmlResourceList() { return htmlResourceList; }
        public String getClickThrough() { return clickThrough; }
        public void setClickThrough(String clickThrough) { this.clickThrough = clickThrough; }
        public List<String> getClickTrackings() { return clickTrackings; }
        public List<String> getCreativeViewTrackings() { return creativeViewTrackings; }
    }

    /**
     * Not serialized, so a model read from the cache has no ad until setAd is called. mtType is a
     * plain field and survives the round trip.
     */
    private transient Ad ad;
    private String adTitle;
    private String description;
    private String buttonTxt;
    private String iconUrl;
    private String clickThrough;
    /** Duration of the linear creative in milliseconds. */
    private long duration;
    /** Skip offset in milliseconds, or -1 when the creative is not skippable. */
    private long skipOffset = -1;
    private int mtType;
    private int redirectCount;
    private boolean used;
    private boolean xmlFromCache;
    /**
     * The getters return these live lists, and the parser fills them through the getters.
     */
    private final List<MediaFile> mediaFiles = new ArrayList<>();
    private final List<CompanionAds> companionAds = new ArrayList<>();
    private final List<String> impressionUrls = new ArrayList<>();
    private final List<String> errorUrls = new ArrayList<>();
    private final List<String> clickTrackingUrls = new ArrayList<>();
    /** Tracking urls by VAST event name (start, firstQuartile, complete, mute, ...). */
    private final Map<String, List<String>> trackingEvents = new HashMap<>();

    public Ad getAd() {
        return ad;
    }

    public void setAd(Ad ad) {
        this.ad = ad;
        // A null ad leaves mtType as it was, so a value restored from the cache is not cleared.
        if (ad != null) {
            mtType = ad.getMtType();
        }
    }

    public String getAdTitle() { return adTitle; }
    public void setAdTitle(String adTitle) { this.adTitle = adTitle; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getButtonTxt() { return buttonTxt; }
    public void setButtonTxt(String buttonTxt) { this.buttonTxt = buttonTxt; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public String getClickThrough() { return clickThrough; }
    public void setClickThrough(String clickThrough) { this.clickThrough = clickThrough; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public long getSkipOffset() { return skipOffset; }
    public void setSkipOffset(long skipOffset) { this.skipOffset = skipOffset; }

    /** 1 marks an app-install ad; such an ad is not shown when the app is already installed. */
    public int getMtType() { return mtType; }
    public void setMtType(int mtType) { this.mtType = mtType; }

    /** Wrapper redirects followed to reach the inline document. */
    public int getRedirectCount() { return redirectCount; }
    public void setRedirectCount(int redirectCount) { this.redirectCount = redirectCount; }

    public boolean isUsed() { return used; }
    public void setIsUsed(boolean used) { this.used = used; }
    public boolean isXmlFromCache() { return xmlFromCache; }
    public void setIsXmlFromCache(boolean fromCache) { this.xmlFromCache = fromCache; }

    public List<MediaFile> getMediaFiles() { return mediaFiles; }
    public void addMediaFile(MediaFile file) { if (file != null) mediaFiles.add(file); }
    public List<CompanionAds> getCompanionAds() { return companionAds; }
    public void addCompanionAds(CompanionAds ads) { if (ads != null) companionAds.add(ads); }
    public List<String> getImpressionUrls() { return impressionUrls; }
    public List<String> getErrorUrls() { return errorUrls; }
    public List<String> getClickTrackingUrls() { return clickTrackingUrls; }

    public void addTrackingUrl(String event, String url) {
        // Events with no name or no url are dropped. Urls are trimmed, duplicates are kept in
        // insertion order, and event names match case-sensitively.
        if (TextUtils.isEmpty(event) || TextUtils.isEmpty(url)) {
            return;
        }
        List<String> urls = trackingEvents.get(event);
        if (urls == null) {
            urls = new ArrayList<>();
            trackingEvents.put(event, urls);
        }
        urls.add(url.trim());
    }

    /** The urls for a VAST event name, never null. */
    public List<String> getTrackingUrls(String event) {
        List<String> urls = trackingEvents.get(event);
        // Returns the stored mutable list when there is one, but an immutable empty list
        // otherwise, so callers must not add to the result.
        return urls != null ? urls : Collections.<String>emptyList();
    }

    /** True if at least one media file has a type a video card can play. */
    public boolean isMediaUrlAvailable() {
        // The parser accepts a document with any MediaFile, so this is the check that one can
        // actually be played.
        for (MediaFile file : mediaFiles) {
            if (file.isPlayable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The playable media file whose width is closest to the screen width, or null when none is
     * playable.
     */
    public String getVideolUrl(Context context) {
        // With no context the target width stays 0, so the narrowest playable file is chosen.
        int screenWidth = 0;
        if (context != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // The shorter side is used, so the choice is the same in portrait and landscape. For
            // example, 1080x1920 gives 1080, and between 720 and 1280 wide files the 1280 one wins
            // (200 off versus 360).
            screenWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
        }
        MediaFile best = null;
        for (MediaFile file : mediaFiles) {
            if (!file.isPlayable()) {
                continue;
            }
            // The strict comparison keeps the earlier file on a tie.
            if (best == null || Math.abs(file.width - screenWidth) < Math.abs(best.width - screenWidth)) {
                best = file;
            }
        }
        return best != null ? best.url : null;
    }

    /**
     * Whether the copy cached under key is older than {@link #CACHE_EXPIRY_MILLIS}. The save time
     * is recorded by FullscreenVideoLoader under KeyUtil.toCacheKey(key); no record counts as
     * expired.
     */
    public boolean hasExpired(String key) {
        long savedAt = ViewUtils.getTimestamp(KeyUtil.toCacheKey(key));
        if (savedAt <= 0) {
            return true;
        }
        long age = System.currentTimeMillis() - savedAt;
        // A save time in the future, as after the clock was set back, also counts as expired. The
        // limit is 86,400,000 ms, so a copy saved 25 hours ago is stale.
        return age < 0 || age > CACHE_EXPIRY_MILLIS;
    }
}
