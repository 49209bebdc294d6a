/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves:
 * the members the app calls. No ad ever loads: a load ends in onAdFailedToLoad(3, no fill) on the
 * main thread, so nothing is shown.
 */
package com.google.ads.mediation.admob;

/** Named by the app only as the key of its network extras. */
public final class AdMobAdapter {
}
