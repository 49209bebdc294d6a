/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves:
 * the members the app calls. No ad ever loads: a load ends in onAdFailedToLoad(3, no fill) on the
 * main thread, so nothing is shown.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    /**
     * Width and height are not kept.
     */
    public AdSize(int width, int height) {
    }
}
