/*
 * Builds a map of ad fields and hands it to AnalyticsAgent2.logEvent under an event name the
 * caller chooses. buildParams copies the slot id, ad id and platform from AdData and skips empty
 * values. logShow then adds an optional extra pair, and logAdEvent adds the banner position.
 * trackAd and trackAdEvent only forward.
 */
package com.elrovio.advertisiting.tracking;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.elrovio.home.entity.BannerAdSlot;
import com.elrovio.statistics.AnalyticsAgent2;
import com.renvozo.hwbusinesskit.core.bean.AdData;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs ad show and click events to the analytics agent. Each event carries the ad slot id, the ad
 * id and the platform that filled the slot, so shows and clicks of one ad can be matched.
 */
public final class AdTracker {

    /**
     * These strings are the keys the analytics side receives, so changing one changes the key on
     * every later event.
     */
    public static final String KEY_AD_SLOT_ID = "广告位ID";
    public static final String KEY_AD_ID = "广告ID";
    public static final String KEY_PLATFORM = "广告平台";
    public static final String KEY_POSITION = "位置";

    private AdTracker() {
    }

    /**
     * Logs that an ad was shown. When extraKey and extraValue are both non-empty they are added
     * to the event as one more parameter.
     */
    public static void logShow(String event, @Nullable AdData adData, @Nullable String extraKey,
            @Nullable String extraValue) {
        Map<String, String> params = buildParams(adData);
        // Only a null extraValue is refused, so an empty string is still stored. An extraKey equal
        // to one of the KEY_ constants overwrites the ad's own value.
        if (!TextUtils.isEmpty(extraKey) && extraValue != null) {
            params.put(extraKey, extraValue);
        }
        AnalyticsAgent2.logEvent(event, params);
    }

    /** Logs that an ad was clicked. */
    public static void logClick(String event, @Nullable AdData adData) {
        AnalyticsAgent2.logEvent(event, buildParams(adData));
    }

    /** Same as {@link #logShow}; used for show and click events whose name already tells which. */
    public static void trackAd(String event, @Nullable AdData adData, @Nullable String extraKey,
            @Nullable String extraValue) {
        logShow(event, adData, extraKey, extraValue);
    }

    /**
     * Logs an event for the ad held by a banner slot, with the banner's 1-based position. The ad
     * data is taken from the slot; when the slot has none yet only its ad id is reported.
     */
    public static void logAdEvent(String event, int position, @Nullable BannerAdSlot adSlot) {
        AdData adData = adSlot == null ? null : adSlot.getAdData();
        Map<String, String> params = buildParams(adData);
        // The slot's id is only a fallback. It is used when the ad data gave no slot id, for
        // example when getAdData returned null.
        if (adSlot != null && !params.containsKey(KEY_AD_SLOT_ID)) {
            String slotId = adSlot.getAnyAdId();
            if (slotId != null) {
                params.put(KEY_AD_SLOT_ID, slotId);
            }
        }
        // The position is put last, so it always replaces any earlier value under this key;
        // position 0 is logged as "0".
        params.put(KEY_POSITION, String.valueOf(position));
        AnalyticsAgent2.logEvent(event, params);
    }

    /** Same as {@link #logAdEvent}. */
    public static void trackAdEvent(String event, int position, @Nullable BannerAdSlot adSlot) {
        logAdEvent(event, position, adSlot);
    }

    private static Map<String, String> buildParams(@Nullable AdData adData) {
        Map<String, String> params = new HashMap<>();
        // A null ad yields an empty map that callers can still add the position or the extra pair
        // to.
        if (adData == null) {
            return params;
        }
        putIfPresent(params, KEY_AD_SLOT_ID, adData.getAdSlotId());
        putIfPresent(params, KEY_AD_ID, adData.getAdId());
        putIfPresent(params, KEY_PLATFORM, adData.getPlatform());
        return params;
    }

    private static void putIfPresent(Map<String, String> params, String key, @Nullable String value) {
        // TextUtils.isEmpty treats null and "" alike, so neither kind of value reaches the map.
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }
}
