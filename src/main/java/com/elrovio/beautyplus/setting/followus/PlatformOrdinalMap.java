/*
 * Maps each FollowUsPresenter.FollowPlatformEnum ordinal to a fixed code: FACEBOOK 1, TWITTER 2,
 * INSTAGRAM 3, TIKTOK 4.
 */
package com.elrovio.beautyplus.setting.followus;

import com.res.ANRTrace;

class PlatformOrdinalMap {
    final static int[] platformOrdinals;
    static {
        ANRTrace.e(32138);
        // Sized to every constant, so any constant not set below keeps 0.
        platformOrdinals = new int[FollowUsPresenter.FollowPlatformEnum.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is swallowed so the
        // remaining entries are still filled.
        try {
            platformOrdinals[FollowUsPresenter.FollowPlatformEnum.FACEBOOK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            platformOrdinals[FollowUsPresenter.FollowPlatformEnum.TWITTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            platformOrdinals[FollowUsPresenter.FollowPlatformEnum.INSTAGRAM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            platformOrdinals[FollowUsPresenter.FollowPlatformEnum.TIKTOK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        ANRTrace.a(32138);
    }
}
