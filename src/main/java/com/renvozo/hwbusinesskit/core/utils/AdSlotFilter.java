package com.renvozo.hwbusinesskit.core.utils;

import com.renvozo.hwbusinesskit.core.bean.AdSlot;
import com.renvozo.hwbusinesskit.core.bean.Platform;

/**
 * The app's say on the fetched ad configuration (MTHWBusinessConfig.setAdSlotFilter).
 */
public interface AdSlotFilter {
    /** True keeps the whole slot as it is; false sends each of its platforms to the second check. */
    boolean filter(AdSlot adSlot);

    /** True removes this platform from the slot. */
    boolean filter(String adSlotId, Platform platform);
}
