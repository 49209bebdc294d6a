/*
 * Stand-in for the SpotX video ad SDK v4 (com.spotxchange.v4), an ad network that no registry
 * serves and that is not rebuilt here. It carries the names the app calls, which are the SDK's
 * shortened ones (its full API names could not be looked up). No ad loads: a load tells each
 * observer onLoadedAds with no group, on the main thread.
 */
package com.spotxchange.v4;

import android.app.Activity;

/** The interstitial player, shown over an activity. */
public class d_2 extends SpotXAdPlayer {
    /** Loads the interstitial for the activity. */
    public void f(Activity activity) {
        loadNothing();
    }
}
