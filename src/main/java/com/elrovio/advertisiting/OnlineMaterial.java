package com.elrovio.advertisiting;

import android.content.Context;
import android.text.TextUtils;

import com.renvozo.hwbusinesskit.core.bean.AdSlot;
import com.renvozo.hwbusinesskit.core.bean.Platform;
import com.renvozo.hwbusinesskit.core.utils.AdSlotFilter;

import app.settings.SubscribeManager;

/**
 * The app's filter over the fetched ad configuration (MTHWBusinessConfig.setAdSlotFilter): a
 * subscriber gets no ad slots at all; otherwise a platform that carries no ad id to show is
 * dropped from its slot.
 */
public final class OnlineMaterial implements AdSlotFilter {

    /** The context the app hands in at start-up; the rules below need no more than the settings. */
    public OnlineMaterial(Context context) {
    }

    /** True drops the whole slot: subscribers see no ads. */
    @Override
    public boolean filter(AdSlot adSlot) {
        return SubscribeManager.isSubscribed();
    }

    /** True drops this platform: it has no ad id to request. */
    @Override
    public boolean filter(String adSlotId, Platform platform) {
        return platform == null || TextUtils.isEmpty(platform.getAdId());
    }
}
